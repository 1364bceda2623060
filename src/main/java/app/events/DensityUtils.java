package app.events;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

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
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, com.ralretra.weathersunnypro.widgets.WeatherWidget.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /** A temperature in Kelvin as whole degrees Celsius, e.g. "25°". */
    public static String celsiusText(double kelvin) {
        return Math.round(kelvin - 273.15) + "\u00b0";
    }

    /** A temperature in Kelvin as whole degrees Fahrenheit, e.g. "77°". */
    public static String fahrenheitText(double kelvin) {
        return Math.round((kelvin - 273.15) * 9.0 / 5.0 + 32.0) + "\u00b0";
    }

    /**
     * The hour of day, "00" to "23", of a time in epoch seconds already shifted to the place's
     * zone (so it is read as UTC, like dateKey).
     */
    public static String hourLabel(String epochSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("HH", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(Long.parseLong(epochSeconds) * 1000L));
    }

    /** Day is from the sunrise hour up to, not including, the sunset hour (hours 0 to 23). */
    private static boolean isDayHour(int hour, int sunrise, int sunset) {
        return hour >= sunrise && hour < sunset;
    }

    /**
     * The icon drawable for a condition: the API's weather id picks among the condition's
     * variants (heavy or freezing rain, sleet, few clouds) and the hour against sunrise and sunset
     * picks day or night where the art differs. pop and isCurrent are taken for the callers and do
     * not change the choice.
     */
    public static int weatherIconRes(app.weather.WeatherCondition condition, int weatherId, int hour, int sunrise,
                                     int sunset, double pop, boolean isCurrent) {
        boolean day = isDayHour(hour, sunrise, sunset);
        switch (condition) {
            case Thunderstorm:
                return com.ralretra.weathersunnypro.R.drawable.ic_cloud_bolt_rain_fill;
            case Drizzle:
                return com.ralretra.weathersunnypro.R.drawable.ic_cloud_drizzle;
            case Rain:
                if (weatherId == 511) {
                    return com.ralretra.weathersunnypro.R.drawable.ic_cloud_hail;
                }
                if ((weatherId >= 502 && weatherId <= 504) || weatherId == 522 || weatherId == 531) {
                    return com.ralretra.weathersunnypro.R.drawable.ic_cloud_heavyrain;
                }
                return com.ralretra.weathersunnypro.R.drawable.ic_cloud_rain;
            case Snow:
                if (weatherId >= 611 && weatherId <= 616) {
                    return com.ralretra.weathersunnypro.R.drawable.ic_cloud_hail;
                }
                return weatherId >= 620 ? com.ralretra.weathersunnypro.R.drawable.ic_snowflake
                        : com.ralretra.weathersunnypro.R.drawable.ic_cloud_snow;
            case Clear:
                // The art has no moon: a clear night keeps the sun icon, and the background
                // (widgetBackgroundRes) shows the night.
                return com.ralretra.weathersunnypro.R.drawable.ic_sun;
            case Clouds:
                if (weatherId <= 802 && day) {
                    return com.ralretra.weathersunnypro.R.drawable.ic_cloud_sun;
                }
                return com.ralretra.weathersunnypro.R.drawable.ic_cloud;
            case Tornado:
                return com.ralretra.weathersunnypro.R.drawable.ic_tornado;
            case Squall:
                return com.ralretra.weathersunnypro.R.drawable.ic_cloud_heavyrain;
            default:
                // Mist, Smoke, Haze, Dust, Fog, Sand, Ash
                return com.ralretra.weathersunnypro.R.drawable.ic_cloud_fog;
        }
    }

    /**
     * The widget background for the API's "main" text, day or night from the hour against sunrise
     * and sunset. A text that names no condition gets the plain day or night gradient.
     */
    public static int widgetBackgroundRes(String main, int hour, int sunrise, int sunset) {
        boolean day = isDayHour(hour, sunrise, sunset);
        switch (main) {
            case "Clear":
                return day ? com.ralretra.weathersunnypro.R.drawable.bg_place_clear_day
                        : com.ralretra.weathersunnypro.R.drawable.bg_place_clear_night;
            case "Clouds":
                return day ? com.ralretra.weathersunnypro.R.drawable.bg_place_partly_cloud
                        : com.ralretra.weathersunnypro.R.drawable.bg_place_partly_cloud_night;
            case "Thunderstorm":
            case "Drizzle":
            case "Rain":
            case "Squall":
                return day ? com.ralretra.weathersunnypro.R.drawable.bg_place_rain_day
                        : com.ralretra.weathersunnypro.R.drawable.bg_place_rain_night;
            case "Snow":
                return day ? com.ralretra.weathersunnypro.R.drawable.bg_place_snow_day
                        : com.ralretra.weathersunnypro.R.drawable.bg_place_overcast_cloud_night;
            case "Mist":
            case "Smoke":
            case "Haze":
            case "Dust":
            case "Fog":
            case "Sand":
            case "Ash":
                return day ? com.ralretra.weathersunnypro.R.drawable.bg_place_foggy
                        : com.ralretra.weathersunnypro.R.drawable.bg_place_overcast_cloud_night;
            case "Tornado":
                return day ? com.ralretra.weathersunnypro.R.drawable.bg_place_overcast_cloud_day
                        : com.ralretra.weathersunnypro.R.drawable.bg_place_overcast_cloud_night;
            default:
                return day ? com.ralretra.weathersunnypro.R.drawable.gradient_background_day_type_1_no_border
                        : com.ralretra.weathersunnypro.R.drawable.gradient_background_night_no_border;
        }
    }

    /** Hides the view (GONE: it takes no layout space). */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view (VISIBLE). */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The size of the system navigation bar, in pixels: the difference between the real screen
     * size and the app's usable size. x is the bar's width beside the app (landscape) or, when
     * the bar lies below it, its height; (0, 0) when there is no such bar.
     */
    public static Point getNavigationBarSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point appSize = new Point();
        Point realSize = new Point();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(appSize);
            windowManager.getDefaultDisplay().getRealSize(realSize);
        }
        if (appSize.x < realSize.x) {
            return new Point(realSize.x - appSize.x, appSize.y);
        }
        if (appSize.y < realSize.y) {
            return new Point(realSize.y - appSize.y, realSize.y - appSize.y);
        }
        return new Point();
    }

    /** A temperature in Kelvin in the unit chosen in the settings. */
    public static String temperatureText(double kelvin, boolean celsius) {
        return celsius ? celsiusText(kelvin) : fahrenheitText(kelvin);
    }

    /** The short weekday name of a time in epoch seconds, already shifted to the place's zone. */
    public static String weekdayLabel(long epochSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochSeconds * 1000L));
    }

    /**
     * The chart's title of a day, e.g. "Monday, 5 August", of a time in epoch seconds already
     * shifted to the place's zone, in the app's language.
     */
    public static String chartDateTitle(String epochSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("EEEE, d MMMM", com.yariksoffice.lingver.Lingver.getInstance().getLocale());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(Long.parseLong(epochSeconds) * 1000L));
    }

    /**
     * The short weekday of a date in the chart's list, in the context's language; the time is in
     * milliseconds when inMillis, else in seconds, already shifted to the place's zone.
     */
    public static String chartWeekdayLabel(Context context, String time, boolean inMillis) {
        long millis = Long.parseLong(time) * (inMillis ? 1L : 1000L);
        SimpleDateFormat format = new SimpleDateFormat("EEE", context.getResources().getConfiguration().getLocales().get(0));
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The shop's enter transition, run after starting ShopActivity: it rises from the bottom. */
    public static void enterFromBottom(android.app.Activity activity) {
        activity.overridePendingTransition(com.ralretra.weathersunnypro.R.anim.bottom_up, com.ralretra.weathersunnypro.R.anim.nothing);
    }

    /** Runs the action when the view is clicked (the place screens' buttons and rows). */
    public static void onClick(View view, kotlin.jvm.functions.Function0<?> action) {
        view.setOnClickListener(v -> action.invoke());
    }

    public static void setClickListener(View view, kotlin.jvm.functions.Function0<?> action) {
        onClick(view, action);
    }

    /** The clock time "HH:mm" of a time in epoch seconds already shifted to the place's zone. */
    public static String clockText(long epochSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochSeconds * 1000L));
    }

    /** An index counted past Integer.MAX_VALUE (Kotlin's forEachIndexed check). */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
