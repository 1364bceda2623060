package app.telemetry;

import features.ApiFeature;

/**
 * Holds feature constants. FEATURES lists every one of them for callers that need the full set.
 */
public abstract class TelemetryFeatures {
    /** Client telemetry feature. */
    public static final ApiFeature CLIENT_TELEMETRY_FEATURE =
            new ApiFeature("CLIENT_TELEMETRY", 1L);

    /** An array of all features defined in this class. */
    public static final ApiFeature[] FEATURES = {TelemetryFeatures.CLIENT_TELEMETRY_FEATURE};
}
