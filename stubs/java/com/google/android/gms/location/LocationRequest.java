/*
 * Stand-in for Play services' LocationRequest (com.google.android.gms.location). The
 * fused-location stand-in reads the interval and the number of updates.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    long intervalMillis = 3_600_000L;
    long fastestIntervalMillis = 600_000L;
    int numUpdates = Integer.MAX_VALUE;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Any int is kept here, while Play services rejects a priority that is not one of its defined
     * constants with IllegalArgumentException.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        }
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("minUpdateIntervalMillis must be greater than or equal to 0");
        }
        this.fastestIntervalMillis = millis;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        if (numUpdates <= 0) {
            throw new IllegalArgumentException("maxUpdates must be greater than 0");
        }
        this.numUpdates = numUpdates;
        return this;
    }

    @Override
    public String toString() {
        return "LocationRequest{priority=" + priority + ", interval=" + intervalMillis
                + ", fastestInterval=" + fastestIntervalMillis + ", numUpdates=" + numUpdates + "}";
    }
}
