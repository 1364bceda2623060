/*
 * Redraws every home-screen weather widget listed in appWidgetIds, as a coroutine body. invoke
 * builds a fresh instance through create and runs invokeSuspend. That method loads the saved
 * current and forecast weather for the widget place id and builds one list of seven upcoming
 * HourlyForecast items. It reuses that list for each widget id, choosing the medium or small
 * layout from that widget's stored options. If either record is missing, every id gets the
 * placeholder; if fewer than eight hourly entries lie ahead, no widget is touched.
 */
package app.widget;

import com.ralretra.weathersunnypro.ui.splash.SplashActivity;
import kotlin.collections.CollectionsKt;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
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
import timber.log.Timber;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.weather.WeatherCondition;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Holds the widget, the id array, the context and the manager; the array is walked as given, so an
 * empty array draws nothing in either branch.
 */
public final class WidgetUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Context context;
    public final /* synthetic */ int[] appWidgetIds;
    public final /* synthetic */ WeatherWidget widget;

    public WidgetUpdateLambda(WeatherWidget weatherWidget, int[] appWidgetIds, Context context, AppWidgetManager appWidgetManager, Continuation continuation) {
        super(2, continuation);
        this.widget = weatherWidget;
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
    }

    public final /* synthetic */ AppWidgetManager appWidgetManager;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance with create and runs it once with Unit as the resumed value; the
        // result is whatever invokeSuspend returns.
        return ((WidgetUpdateLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies all four captured values, including the manager, so the new instance draws the same
        // widgets through the same manager.
        return new WidgetUpdateLambda(widget, appWidgetIds, context, appWidgetManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resumed value before any database work.
        ResultKt.throwOnFailure(result);
        WeatherWidget weatherWidget = this.widget;
        CurrentWeatherDao currentWeatherDao = weatherWidget.currentWeatherDao;
        // A null DAO field was never set; Intrinsics throws UninitializedPropertyAccessException
        // naming it, so the throw null after it is never reached.
        if (currentWeatherDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentWeatherDao");
            throw null;
        }
        // Current and forecast data are both looked up by the one stored widget place id, so every
        // widget shows the same place.
        CurrentWeather currentWeather = currentWeatherDao.findByPlaceId(weatherWidget.getAppSharedPreferences().getWidgetPlaceId());
        ForecastWeatherDao forecastWeatherDao = weatherWidget.forecastWeatherDAO;
        if (forecastWeatherDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forecastWeatherDAO");
            throw null;
        }
        ForecastWeather forecastWeather = forecastWeatherDao.findByPlaceId(weatherWidget.getAppSharedPreferences().getWidgetPlaceId());
        Unit unit = Unit.INSTANCE;
        // Both records must exist; otherwise control skips to the placeholder loop at the end.
        if (currentWeather != null && forecastWeather != null) {
            // Start of the current hour in seconds, shifted by the forecast's timezone offset
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long hourStart = calendar.getTimeInMillis() / 1000;
            // Example: at 09:52:30 local time hourStart is the epoch second of 09:00:00, and an
            // offset of -7200 moves localHourStart two hours earlier; hourly entries with dt at or
            // after it are kept.
            long localHourStart = forecastWeather.getTimezoneOffset() + hourStart;
            ArrayList forecasts = new ArrayList<>();
            Iterable hourly = forecastWeather.getHourly();
            ArrayList upcoming = new ArrayList<>();
            for (Object item : hourly) {
                if (((Hourly) item).getDt() >= localHourStart) {
                    upcoming.add(item);
                }
            }
            // Returning here leaves every widget with its previous content; it also ensures at
            // least seven entries exist for subList below.
            if (upcoming.size() < 8) {
                return unit;
            }
            Iterable allHours = forecastWeather.getHourly();
            ArrayList upcomingHours = new ArrayList<>();
            for (Object item : allHours) {
                if (((Hourly) item).getDt() >= localHourStart) {
                    upcomingHours.add(item);
                }
            }
            // Indexes 0 through 6, so exactly seven upcoming hours, in list order.
            Iterable nextHours = upcomingHours.subList(0, 7);
            ArrayList hourlyForecasts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nextHours, 10));
            for (Hourly hour : (Iterable<Hourly>) nextHours) {
                String time = DensityUtils.hourLabel(String.valueOf(hour.getDt()));
                WeatherCondition[] conditions = WeatherCondition.values();
                int length = conditions.length;
                int index = 0;
                WeatherCondition condition;
                // Scans WeatherCondition for a constant whose name equals the first weather
                // entry's main text exactly; if none matches, checkNotNull throws and no widget in
                // this batch is drawn.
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
                // get(0) throws if an hourly entry has an empty weather list.
                long id = ((Weather) hour.getWeather().get(0)).getId();
                Double pop = hour.getPop();
                // A null precipitation probability is treated as 0.0.
                double precipitation = pop != null ? pop.doubleValue() : 0.0;
                double temp = hour.getTemp();
                // Sunrise and sunset always come from the first daily entry, the same for all
                // seven hours.
                String sunrise = DensityUtils.hourLabel(String.valueOf(((Daily) forecastWeather.getDaily().get(0)).getSunrise()));
                String sunset = DensityUtils.hourLabel(String.valueOf(((Daily) forecastWeather.getDaily().get(0)).getSunset()));
                // All nine arguments: weatherIcon stays null and time -1, the constructor's defaults
                hourlyForecasts.add(new HourlyForecast(time, condition, id, null, precipitation, temp, sunrise, sunset, -1L));
            }
            // The list is built once before the loop, so every widget id shows the same seven
            // hours.
            forecasts.addAll(hourlyForecasts);
            // Each id is sized and drawn on its own; a failure partway leaves earlier ids already
            // updated.
            for (int appWidgetId : appWidgetIds) {
                Timber.d("Drawing widget %d", appWidgetId);
                // Preferences and the daily entry are read again on each pass; the SplashActivity
                // pending intent with request code 0 is also recreated each time.
                String locationName = weatherWidget.getAppSharedPreferences().getWidgetPlaceName();
                Daily daily = (Daily) forecastWeather.getDaily().get(0);
                boolean isCelsius = weatherWidget.getAppSharedPreferences().isCelsius();
                PreferenceStore preferenceStore = weatherWidget.getAppSharedPreferences();
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), WidgetUpdater.pendingIntentFlags);
                // Sizes come from this id's stored options in dp and are converted to pixels so
                // that they compare with the pixel dimension thresholds.
                int minWidth = (int) DensityUtils.dpToPx(context, appWidgetManager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMinWidth"));
                int maxHeight = (int) DensityUtils.dpToPx(context, appWidgetManager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMaxHeight"));
                int mediumMinWidth = context.getResources().getDimensionPixelSize(R.dimen.widget_min_medium_width);
                int mediumMinHeight = context.getResources().getDimensionPixelSize(R.dimen.widget_min_medium_height);
                // Medium is used only when width and height are strictly above the thresholds and
                // the large-widget preference is on (default false); otherwise small.
                if (minWidth > mediumMinWidth && maxHeight > mediumMinHeight
                        && preferenceStore.prefs.getBoolean("widget_enable_large_widget_key", false)) {
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.i_weather_widget_medium);
                    Intrinsics.checkNotNull(pendingIntent);
                    // The medium layout receives all seven forecasts and the first daily entry.
                    WidgetUpdater.bindMediumWidget(remoteViews, pendingIntent, context, currentWeather, locationName, daily, forecasts, isCelsius, preferenceStore);
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                } else {
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.i_weather_widget_small);
                    Intrinsics.checkNotNull(pendingIntent);
                    // The small layout shows only the first upcoming hour, which exists since
                    // forecasts holds seven items.
                    HourlyForecast firstForecast = (HourlyForecast) forecasts.get(0);
                    WidgetUpdater.bindSmallWidget(remoteViews, pendingIntent, context, currentWeather, locationName, firstForecast, isCelsius, preferenceStore);
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                }
            }
            return unit;
        }
        // Every requested id gets the placeholder when either saved record is missing.
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater.showPlaceholderWidget(context, appWidgetManager, appWidgetId);
        }
        return unit;
    }
}
