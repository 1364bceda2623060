package app.events;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's small helpers for sizes, times and texts.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** A size in dp as pixels on this device. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The calendar day of a time, as "yyyyMMdd"; two times of one day give the same key. The time
     * is in seconds when inSeconds, else in milliseconds, and already shifted to the place's zone.
     */
    public static String dateKey(String time, boolean inSeconds) {
        long millis = Long.parseLong(time) * (inSeconds ? 1000L : 1L);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** With the location permission, the home-screen widget is offered again. */
    public static void onLocationPermitted(Context context) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, "com.ralretra.weathersunnypro.widgets.WeatherWidget"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
