package com.google.android.gms.internal.play_billing;

import app.events.DensityUtils;

/**
 * The app's text formatters under the name the place screens call them by (R8 merged them into a
 * billing class name); they are not billing code. e: Kelvin as °C, g: Kelvin as °F, k: clock time
 * of epoch seconds, f: the day key of a timestamp.
 */
public final class i0_2 {
    private i0_2() {
    }

    public static String e(double kelvin) {
        return DensityUtils.celsiusText(kelvin);
    }

    public static String g(double kelvin) {
        return DensityUtils.fahrenheitText(kelvin);
    }

    public static String k(long epochSeconds) {
        return DensityUtils.clockText(epochSeconds);
    }

    public static String f(String time, boolean inSeconds) {
        return DensityUtils.dateKey(time, inSeconds);
    }
}
