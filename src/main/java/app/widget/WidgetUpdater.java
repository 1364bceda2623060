/*
 * Fills Android home-screen widget RemoteViews with weather data. The medium layout gets current
 * conditions, the day's high and low and six hourly slots; the small layout gets current
 * conditions only; a placeholder of dashes covers the case before any data is bound. Both bind
 * methods build the same refresh broadcast, format every temperature in Celsius or Fahrenheit by
 * isMetric, and pick a background either from a transparent-widget preference or from the weather
 * and time of day. The bind methods only write into the RemoteViews they receive, so the caller
 * must still push them through AppWidgetManager; showPlaceholderWidget does that push itself.
 */
package app.widget;

import com.ralretra.weathersunnypro.ui.splash.SplashActivity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import app.text.WeatherTextFormatter;
import app.weather.WeatherCondition;
import app.weather.db.PreferenceStore;

import app.events.DensityUtils;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Daily;
import com.ralretra.weathersunnypro.vo.uimodel.HourlyForecast;
import com.ralretra.weathersunnypro.widgets.RefreshWidgetReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Declared abstract and holding only static members, so it is not instantiated directly; callers
 * use the static methods.
 */
public abstract class WidgetUpdater {

    /**
     * From API 31 (S), creating a PendingIntent without a mutability flag throws
     * IllegalArgumentException. Older releases get FLAG_UPDATE_CURRENT instead, so a button keeps
     * working after its first tap. Every PendingIntent built in this class uses these flags.
     */
    public static final int pendingIntentFlags =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;

    /**
     * Element 0 of the current weather list and of hourlyForecastList is read unconditionally, so
     * both must be non-empty. Every hour, sunrise and sunset string read here must be non-null and
     * parse as an int. Otherwise NullPointerException or NumberFormatException stops the bind; if
     * that happens inside the hourly loop, views is left partly written.
     */
    public static void bindMediumWidget(
            RemoteViews views,
            PendingIntent openAppIntent,
            Context context,
            CurrentWeather currentCondition,
            String cityName,
            Daily dailyForecast,
            ArrayList<HourlyForecast> hourlyForecastList,
            boolean isMetric,
            PreferenceStore sharedPreferenceRepository) {
        // The system matches PendingIntents by request code and intent equality (component and
        // action), so every bind call, medium or small, shares one refresh PendingIntent instead
        // of creating a new one each time.
        Intent actionIntent = new Intent(context, RefreshWidgetReceiver.class);
        actionIntent.setAction("com.ralretra.weathersunnypro.REFRESH_WIDGET");
        // The refresh button's intent is a broadcast to RefreshWidgetReceiver.
        PendingIntent actionPendingIntent =
                PendingIntent.getBroadcast(context, 0, actionIntent, pendingIntentFlags);

        // The same isMetric choice is used for the daily range and the hourly slots below, so all
        // temperature text on the widget is in one unit.
        String actualTemperature = isMetric
                ? DensityUtils.celsiusText(currentCondition.getMain().getTemp())
                : DensityUtils.fahrenheitText(currentCondition.getMain().getTemp());

        WeatherCondition mainCondition = WeatherCondition.valueOf(currentCondition.getWeather().get(0).getMain());
        // The header icon takes condition and id from the current weather, but hour, sunrise,
        // sunset and precipitation from the first hourly entry; the trailing true is what
        // separates this call from the hourly-slot calls, which pass false.
        int weatherCondition = DensityUtils.weatherIconRes(
                mainCondition,
                (int) currentCondition.getWeather().get(0).getId(),
                Integer.parseInt(hourlyForecastList.get(0).getHour()),
                Integer.parseInt(Objects.requireNonNull(hourlyForecastList.get(0).getSunrise())),
                Integer.parseInt(Objects.requireNonNull(hourlyForecastList.get(0).getSunset())),
                hourlyForecastList.get(0).getProbabilityPrecipitation(),
                true);

        String description =
                WeatherTextFormatter.format(currentCondition.getWeather().get(0).getDescription());

        String minTemp;
        String maxTemp;
        // The high and low come from dailyForecast rather than the current reading, so they can
        // differ from the temperature shown above them.
        if (isMetric) {
            minTemp = DensityUtils.celsiusText(dailyForecast.getTemp().getMin());
            maxTemp = DensityUtils.celsiusText(dailyForecast.getTemp().getMax());
        } else {
            minTemp = DensityUtils.fahrenheitText(dailyForecast.getTemp().getMin());
            maxTemp = DensityUtils.fahrenheitText(dailyForecast.getTemp().getMax());
        }

        views.setOnClickPendingIntent(R.id.bt_open_app, openAppIntent);
        views.setOnClickPendingIntent(R.id.bt_refresh, actionPendingIntent);

        views.setTextViewText(R.id.tv_widget_place, cityName);
        views.setTextViewText(R.id.tv_widget_temperature, actualTemperature);
        views.setTextViewText(R.id.tv_widget_weather_condition_right, description);
        // Built as "H:" then max then " L:" then min; if the formatter returned "25" and "14", the
        // view would read "H:25 L:14".
        views.setTextViewText(R.id.tv_widget_temp_range_right, "H:" + maxTemp + " L:" + minTemp);
        views.setImageViewResource(R.id.ic_weather_condition_right, weatherCondition);

        // The three id lists run in parallel: position k holds the hour text, temperature text and
        // icon of slot k+1, so one index i addresses all three views of a slot.
        ArrayList<Integer> time = new ArrayList<>(Arrays.asList(
                R.id.tv_hour_1,
                R.id.tv_hour_2,
                R.id.tv_hour_3,
                R.id.tv_hour_4,
                R.id.tv_hour_5,
                R.id.tv_hour_6));
        ArrayList<Integer> temperature = new ArrayList<>(Arrays.asList(
                R.id.tv_temperature_1,
                R.id.tv_temperature_2,
                R.id.tv_temperature_3,
                R.id.tv_temperature_4,
                R.id.tv_temperature_5,
                R.id.tv_temperature_6));
        ArrayList<Integer> condition = new ArrayList<>(Arrays.asList(
                R.id.iv_weather_condition_hour_1,
                R.id.iv_weather_condition_hour_2,
                R.id.iv_weather_condition_hour_3,
                R.id.iv_weather_condition_hour_4,
                R.id.iv_weather_condition_hour_5,
                R.id.iv_weather_condition_hour_6));

        int index = 0;
        for (HourlyForecast hourScreen : hourlyForecastList) {
            // The first entry is the current hour; the hourly slots start with the next one
            int i = index - 1;
            // Trace for a seven-entry list: index runs 0 to 6 and i runs -1 to 5, so entry 0 is
            // skipped and entries 1 to 6 fill slots 1 to 6. The id lists have only six positions,
            // so i must stay below 6. With fewer entries, the later slots are not written by this
            // call.
            if (i >= 0) {
                views.setTextViewText(time.get(i), hourScreen.getHour());
                String tempHour = isMetric
                        ? DensityUtils.celsiusText(hourScreen.getTemperature())
                        : DensityUtils.fahrenheitText(hourScreen.getTemperature());
                views.setTextViewText(temperature.get(i), tempHour);
                // Each slot's icon uses that entry's own description, id, hour, sunrise, sunset
                // and precipitation, with false in place of the header's true.
                int conditionHour = DensityUtils.weatherIconRes(
                        Objects.requireNonNull(hourScreen.getWeatherDescription()),
                        (int) hourScreen.getWeatherId(),
                        Integer.parseInt(hourScreen.getHour()),
                        Integer.parseInt(Objects.requireNonNull(hourScreen.getSunrise())),
                        Integer.parseInt(Objects.requireNonNull(hourScreen.getSunset())),
                        hourScreen.getProbabilityPrecipitation(),
                        false);
                views.setImageViewResource(condition.get(i), conditionHour);
            }
            // The increment sits outside the if, so the skipped first entry still advances the
            // slot position.
            index++;
        }

        // Every successful bind sets iv_refresh visible and pb_refresh gone, replacing whatever
        // state those two views had before.
        views.setViewVisibility(R.id.iv_refresh, View.VISIBLE);
        views.setViewVisibility(R.id.pb_refresh, View.GONE);

        // The preference defaults to false, so the weather-based background is used unless the key
        // has been set to true.
        boolean showTransparentWidget =
                sharedPreferenceRepository.prefs.getBoolean("widget_enable_transparent_widget_key", false);
        if (showTransparentWidget) {
            views.setImageViewResource(R.id.iv_background, R.drawable.custom_background_widget);
        } else {
            // The background depends on the current main condition and on where the first hourly
            // entry's hour falls relative to its sunrise and sunset.
            int bg = DensityUtils.widgetBackgroundRes(
                    currentCondition.getWeather().get(0).getMain(),
                    Integer.parseInt(hourlyForecastList.get(0).getHour()),
                    Integer.parseInt(Objects.requireNonNull(hourlyForecastList.get(0).getSunrise())),
                    Integer.parseInt(Objects.requireNonNull(hourlyForecastList.get(0).getSunset())));
            views.setImageViewResource(R.id.iv_background, bg);
        }
    }

    /**
     * Does the same work as bindMediumWidget for a layout without the daily range or hourly slots.
     * One HourlyForecast supplies the hour, sunrise, sunset and precipitation, with the same parse
     * and non-null preconditions.
     */
    public static void bindSmallWidget(
            RemoteViews views,
            PendingIntent openAppIntent,
            Context context,
            CurrentWeather currentCondition,
            String cityName,
            HourlyForecast hourlyForecast,
            boolean isMetric,
            PreferenceStore sharedPreferenceRepository) {
        // This uses the same request code and action as the medium bind, so both layouts trigger
        // the one shared refresh PendingIntent.
        Intent actionIntent = new Intent(context, RefreshWidgetReceiver.class);
        actionIntent.setAction("com.ralretra.weathersunnypro.REFRESH_WIDGET");
        // The refresh button's intent is a broadcast to RefreshWidgetReceiver.
        PendingIntent actionPendingIntent =
                PendingIntent.getBroadcast(context, 0, actionIntent, pendingIntentFlags);

        String actualTemperature = isMetric
                ? DensityUtils.celsiusText(currentCondition.getMain().getTemp())
                : DensityUtils.fahrenheitText(currentCondition.getMain().getTemp());

        WeatherCondition mainCondition = WeatherCondition.valueOf(currentCondition.getWeather().get(0).getMain());
        int weatherCondition = DensityUtils.weatherIconRes(
                mainCondition,
                (int) currentCondition.getWeather().get(0).getId(),
                Integer.parseInt(hourlyForecast.getHour()),
                Integer.parseInt(Objects.requireNonNull(hourlyForecast.getSunrise())),
                Integer.parseInt(Objects.requireNonNull(hourlyForecast.getSunset())),
                hourlyForecast.getProbabilityPrecipitation(),
                true);

        String description =
                WeatherTextFormatter.format(currentCondition.getWeather().get(0).getDescription());

        views.setOnClickPendingIntent(R.id.bt_open_app, openAppIntent);
        views.setOnClickPendingIntent(R.id.bt_refresh, actionPendingIntent);

        views.setTextViewText(R.id.tv_widget_place, cityName);
        views.setTextViewText(R.id.tv_widget_temperature, actualTemperature);
        // The small layout writes the bottom description and icon ids, where the medium layout
        // writes the right-hand ones.
        views.setTextViewText(R.id.tv_widget_weather_condition_bottom, description);
        views.setImageViewResource(R.id.ic_weather_condition_bottom, weatherCondition);

        views.setViewVisibility(R.id.iv_refresh, View.VISIBLE);
        views.setViewVisibility(R.id.pb_refresh, View.GONE);

        // Same background rule as the medium bind, timed by this single hourly entry.
        boolean showTransparentWidget =
                sharedPreferenceRepository.prefs.getBoolean("widget_enable_transparent_widget_key", false);
        if (showTransparentWidget) {
            views.setImageViewResource(R.id.iv_background, R.drawable.custom_background_widget);
        } else {
            int bg = DensityUtils.widgetBackgroundRes(
                    currentCondition.getWeather().get(0).getMain(),
                    Integer.parseInt(hourlyForecast.getHour()),
                    Integer.parseInt(Objects.requireNonNull(hourlyForecast.getSunrise())),
                    Integer.parseInt(Objects.requireNonNull(hourlyForecast.getSunset())));
            views.setImageViewResource(R.id.iv_background, bg);
        }
    }

    /**
     * Pushes dash-filled layouts for appWidgetId directly, with no weather data, so the host has
     * something to show. Only the open-app button gets a click intent here; the refresh button has
     * none until a bind method runs and the caller pushes its views.
     */
    public static void showPlaceholderWidget(
            Context context,
            AppWidgetManager appWidgetManager,
            int appWidgetId) {
        // Request code 0 plus an equal intent to SplashActivity means repeated placeholder calls
        // share one activity PendingIntent.
        PendingIntent openAppIntent = PendingIntent.getActivity(
                context,
                0,
                new Intent(context, SplashActivity.class),
                pendingIntentFlags);

        RemoteViews widgetMediumView =
                new RemoteViews(context.getPackageName(), R.layout.i_weather_widget_medium);
        widgetMediumView.setOnClickPendingIntent(R.id.bt_open_app, openAppIntent);

        widgetMediumView.setTextViewText(R.id.tv_widget_place, "--");
        widgetMediumView.setTextViewText(R.id.tv_widget_temperature, "--");
        widgetMediumView.setTextViewText(R.id.tv_widget_weather_condition_right, "--");
        // The system transparent color takes the place of a weather icon, so no icon is drawn
        // while the text reads "--".
        widgetMediumView.setImageViewResource(
                R.id.ic_weather_condition_right,
                android.R.color.transparent);

        // updateAppWidget replaces the whole RemoteViews for an id, and the small layout is pushed
        // to the same id next, so the host's last update for this id carries the small layout.
        appWidgetManager.updateAppWidget(appWidgetId, widgetMediumView);

        RemoteViews widgetSmallView =
                new RemoteViews(context.getPackageName(), R.layout.i_weather_widget_small);
        widgetSmallView.setOnClickPendingIntent(R.id.bt_open_app, openAppIntent);

        widgetSmallView.setTextViewText(R.id.tv_widget_place, "--");
        widgetSmallView.setTextViewText(R.id.tv_widget_temperature, "--");
        widgetSmallView.setTextViewText(R.id.tv_widget_weather_condition_bottom, "--");
        widgetSmallView.setImageViewResource(
                R.id.ic_weather_condition_bottom,
                android.R.color.transparent);
        // This is the final push for appWidgetId, so it determines what the host shows after the
        // call.
        appWidgetManager.updateAppWidget(appWidgetId, widgetSmallView);
    }
}
