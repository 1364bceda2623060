/*
 * Redraws one home-screen weather widget after its size options change, as a coroutine body.
 * invoke builds a fresh instance through create and runs invokeSuspend. That method reads the
 * saved current and forecast weather for the widget's place id from the widget's two DAOs and
 * turns the next seven upcoming hourly entries into HourlyForecast items. It then picks the medium
 * or small layout from the new option bundle and pushes it through the AppWidgetManager. A missing
 * record gives the placeholder instead, and fewer than eight upcoming hourly entries means nothing
 * is drawn.
 */
package app.widget;

import com.ralretra.weathersunnypro.ui.splash.SplashActivity;
import kotlin.collections.CollectionsKt;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.RemoteViews;

import kotlin.ResultKt;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Daily;
import com.ralretra.weathersunnypro.vo.ForecastWeather;
import com.ralretra.weathersunnypro.vo.Hourly;
import com.ralretra.weathersunnypro.vo.Weather;
import com.ralretra.weathersunnypro.vo.uimodel.HourlyForecast;
import com.ralretra.weathersunnypro.widgets.WeatherWidget;

import kotlin.coroutines.Continuation;

import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.PreferenceStore;

import app.events.DensityUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.weather.WeatherCondition;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Captures the widget, context, manager, id and option bundle given to the constructor and only
 * reads them; the arity 2 passed to super matches invoke's two parameters.
 */
public final class SingleWidgetOptionsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Context context;
    public final /* synthetic */ int appWidgetId;
    /**
     * The layout is chosen from this bundle's appWidgetMinWidth and appWidgetMaxHeight ints, in
     * dp, not from the manager's stored options.
     */
    public final /* synthetic */ Bundle newOptions;
    public final /* synthetic */ WeatherWidget widget;

    public SingleWidgetOptionsUpdate(WeatherWidget weatherWidget, Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions, Continuation continuation) {
        super(2, continuation);
        this.widget = weatherWidget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
        this.newOptions = newOptions;
    }

    public final /* synthetic */ AppWidgetManager appWidgetManager;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance with create and runs it once with Unit as the resumed value,
        // returning whatever invokeSuspend returns.
        return ((SingleWidgetOptionsUpdate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the captured fields and the supplied continuation
        // carry over.
        return new SingleWidgetOptionsUpdate(widget, context, appWidgetManager, appWidgetId, newOptions, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value holds a failure, before any database read.
        ResultKt.throwOnFailure(result);
        WeatherWidget weatherWidget = this.widget;
        CurrentWeatherDao currentWeatherDao = weatherWidget.currentWeatherDao;
        // A null field here was never set; Intrinsics throws UninitializedPropertyAccessException
        // naming it, so the throw null after it is never reached.
        if (currentWeatherDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentWeatherDao");
            throw null;
        }
        // Both lookups use the same stored widget place id, so current and forecast data describe
        // one place.
        CurrentWeather currentWeather = currentWeatherDao.findByPlaceId(weatherWidget.getAppSharedPreferences().getWidgetPlaceId());
        ForecastWeatherDao forecastWeatherDao = weatherWidget.forecastWeatherDAO;
        if (forecastWeatherDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forecastWeatherDAO");
            throw null;
        }
        ForecastWeather forecastWeather = forecastWeatherDao.findByPlaceId(weatherWidget.getAppSharedPreferences().getWidgetPlaceId());
        Unit unit = Unit.INSTANCE;
        // Both records are needed; if either is null, control falls through to the placeholder at
        // the end.
        if (currentWeather != null && forecastWeather != null) {
            // Start of the current hour in seconds, shifted by the forecast's timezone offset
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long hourStart = calendar.getTimeInMillis() / 1000;
            // Example: at 14:37:12 local time hourStart is the epoch second of 14:00:00, and an
            // offset of 3600 moves localHourStart one hour later; only hourly entries with dt at
            // or after it count as upcoming.
            long localHourStart = forecastWeather.getTimezoneOffset() + hourStart;
            Iterable hourly = forecastWeather.getHourly();
            ArrayList upcoming = new ArrayList<>();
            for (Object item : hourly) {
                if (((Hourly) item).getDt() >= localHourStart) {
                    upcoming.add(item);
                }
            }
            // With fewer than eight upcoming hours this returns without touching the widget, so it
            // keeps what it last showed; the check also guarantees that subList below has enough
            // entries.
            if (upcoming.size() < 8) {
                return unit;
            }
            ArrayList forecasts = new ArrayList<>();
            Iterable allHours = forecastWeather.getHourly();
            ArrayList upcomingHours = new ArrayList<>();
            for (Object item : allHours) {
                if (((Hourly) item).getDt() >= localHourStart) {
                    upcomingHours.add(item);
                }
            }
            // Takes indexes 0 through 6, seven hours; for example, 40 upcoming entries yield the
            // first seven in list order.
            Iterable nextHours = upcomingHours.subList(0, 7);
            ArrayList hourlyForecasts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nextHours, 10));
            for (Hourly hour : (Iterable<Hourly>) nextHours) {
                String time = DensityUtils.hourLabel(String.valueOf(hour.getDt()));
                WeatherCondition[] conditions = WeatherCondition.values();
                int length = conditions.length;
                int index = 0;
                WeatherCondition condition;
                // Linear search for the enum constant whose name equals the first weather entry's
                // main text exactly; with no match, condition stays null and checkNotNull throws,
                // aborting the whole update.
                while (true) {
                    if (index >= length) {
                        condition = null;
                        break;
                    }
                    condition = conditions[index];
                    if (Intrinsics.areEqual(condition.name(), ((Weather) hour.getWeather().get(0)).getMain())) {
                        break;
                    }
                    index++;
                }
                Intrinsics.checkNotNull(condition);
                // get(0) needs each hourly entry to carry at least one weather entry, otherwise it
                // throws.
                long id = ((Weather) hour.getWeather().get(0)).getId();
                Double pop = hour.getPop();
                // A missing precipitation probability becomes 0.0 instead of failing.
                double precipitation = pop != null ? pop.doubleValue() : 0.0;
                double temp = hour.getTemp();
                // Every hour takes sunrise and sunset from the first daily entry, whatever day the
                // hour falls in.
                String sunrise = DensityUtils.hourLabel(String.valueOf(((Daily) forecastWeather.getDaily().get(0)).getSunrise()));
                String sunset = DensityUtils.hourLabel(String.valueOf(((Daily) forecastWeather.getDaily().get(0)).getSunset()));
                // All nine arguments: weatherIcon stays null and time -1, the constructor's defaults
                hourlyForecasts.add(new HourlyForecast(time, condition, id, null, precipitation, temp, sunrise, sunset, -1L));
            }
            forecasts.addAll(hourlyForecasts);
            String locationName = weatherWidget.getAppSharedPreferences().getWidgetPlaceName();
            Daily daily = (Daily) forecastWeather.getDaily().get(0);
            boolean isCelsius = weatherWidget.getAppSharedPreferences().isCelsius();
            PreferenceStore preferenceStore = weatherWidget.getAppSharedPreferences();
            BaseBundle newOptions = this.newOptions;
            // A tap opens SplashActivity; request code 0 with the flags kept in WidgetUpdater.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), WidgetUpdater.pendingIntentFlags);
            // The option sizes are in dp while the thresholds below are pixel dimensions, so both
            // are converted with dpToPx before comparing.
            int minWidth = (int) DensityUtils.dpToPx(context, newOptions.getInt("appWidgetMinWidth"));
            int maxHeight = (int) DensityUtils.dpToPx(context, newOptions.getInt("appWidgetMaxHeight"));
            int mediumMinWidth = context.getResources().getDimensionPixelSize(R.dimen.widget_min_medium_width);
            int mediumMinHeight = context.getResources().getDimensionPixelSize(R.dimen.widget_min_medium_height);
            // Medium needs width and height strictly above the medium thresholds and the
            // large-widget preference on (default false); failing any one falls back to small.
            if (minWidth > mediumMinWidth && maxHeight > mediumMinHeight
                    && preferenceStore.prefs.getBoolean("widget_enable_large_widget_key", false)) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.i_weather_widget_medium);
                Intrinsics.checkNotNull(pendingIntent);
                // The medium layout gets all seven forecasts plus the first daily entry.
                WidgetUpdater.bindMediumWidget(remoteViews, pendingIntent, context, currentWeather, locationName, daily, forecasts, isCelsius, preferenceStore);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } else {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.i_weather_widget_small);
                Intrinsics.checkNotNull(pendingIntent);
                // The small layout shows only the first upcoming hour; forecasts holds seven items
                // here, so index 0 exists.
                HourlyForecast firstForecast = (HourlyForecast) forecasts.get(0);
                WidgetUpdater.bindSmallWidget(remoteViews, pendingIntent, context, currentWeather, locationName, firstForecast, isCelsius, preferenceStore);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
            return unit;
        }
        // Reached when the place has no saved current or forecast record.
        WidgetUpdater.showPlaceholderWidget(context, appWidgetManager, appWidgetId);
        return unit;
    }
}
