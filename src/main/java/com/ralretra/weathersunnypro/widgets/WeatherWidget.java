/*
 * Home-screen weather widget provider that draws the widgets and schedules data refreshes. Each
 * entry point calls WidgetSetup.prepare before it reads the preference store or application
 * context. Drawing runs in a coroutine on the IO dispatcher. Before drawing, the code checks that
 * a widget place id is set and returns early when it is empty. A custom loading broadcast swaps
 * the refresh icon for a progress bar. Removing the last widget resets the stored widget place and
 * cancels tagged background work.
 */
package com.ralretra.weathersunnypro.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.ralretra.weathersunnypro.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import androidx.work.WorkManager;

import setup.WidgetSetup;

import sync.CollectHelper;

import app.widget.SingleWidgetOptionsUpdate;
import app.widget.WidgetUpdateLambda;

import app.events.DensityUtils;

public final class WeatherWidget extends AppWidgetProvider {
    public Context applicationContext;
    public PreferenceStore appSharedPreferences;
    public CurrentWeatherDao currentWeatherDao;
    public ForecastWeatherDao forecastWeatherDAO;

    /**
     * An empty place id means there is nothing to draw yet; otherwise drawing runs in a new scope
     * with a supervisor job, so this method returns before the widgets are updated.
     */
    public static void refreshWidgets(WeatherWidget weatherWidget, Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (weatherWidget.getAppSharedPreferences().getWidgetPlaceId().length() == 0) {
            Timber.d("No widget place yet, widgets not drawn");
            return;
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetUpdateLambda(weatherWidget, appWidgetIds, context, appWidgetManager, null));
    }

    /**
     * Throws instead of returning null when the field was never assigned.
     */
    public final PreferenceStore getAppSharedPreferences() {
        PreferenceStore preferenceStore = this.appSharedPreferences;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appSharedPreferences");
        throw null;
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Timber.d("Widget %d options changed", appWidgetId);
        WidgetSetup.prepare(this, context);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SingleWidgetOptionsUpdate(this, context, appWidgetManager, appWidgetId, newOptions, null));
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
        Timber.d("Last widget removed");
        WidgetSetup.prepare(this, context);
        // Resets the update time to 0 so the next onUpdate passes its 10-second throttle at once,
        // and clears the place id so refreshWidgets draws nothing until a place is set again.
        getAppSharedPreferences().putValue(0L, "widget_latest_update_time_key");
        getAppSharedPreferences().putValue("", "widget_place_id_key");
        getAppSharedPreferences().putValue("Мое местоположение", "widget_place_name_key");
        getAppSharedPreferences().putValue(1000.0f, "widget_place_lat_key");
        getAppSharedPreferences().putValue(1000.0f, "widget_place_lng_key");
        Context appContext = this.applicationContext;
        if (appContext != null) {
            WorkManager workScheduler = WorkManager.getInstance(appContext);
            // Cancels all background work tagged WEATHER_WORKER_TAG, since no widget remains to
            // show its results.
            workScheduler.cancelAllWorkByTag("WEATHER_WORKER_TAG");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The superclass dispatches standard widget actions to the callbacks such as onUpdate; the
        // branches below then handle the update action and the custom loading action again here.
        super.onReceive(context, intent);
        WidgetSetup.prepare(this, context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WeatherWidget.class));
        if (Intrinsics.areEqual(intent.getAction(), "android.appwidget.action.APPWIDGET_UPDATE")) {
            // A null or empty id list skips drawing.
            if (appWidgetIds != null) {
                if (!(appWidgetIds.length == 0)) {
                    refreshWidgets(this, context, appWidgetManager, appWidgetIds);
                    return;
                }
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), "com.ralretra.weathersunnypro.SHOW_LOADING_INDICATOR") && appWidgetIds != null) {
            if (!(appWidgetIds.length == 0)) {
                for (int appWidgetId : appWidgetIds) {
                    PreferenceStore appSharedPreferences = getAppSharedPreferences();
                    // Options are in dp, so both sizes are converted to pixels before being
                    // compared with the pixel dimensions; on a 2x screen a 150dp minimum width
                    // becomes 300px.
                    int minWidth = (int) DensityUtils.dpToPx(context, appWidgetManager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMinWidth"));
                    int maxHeight = (int) DensityUtils.dpToPx(context, appWidgetManager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMaxHeight"));
                    int mediumMinWidth = context.getResources().getDimensionPixelSize(R.dimen.widget_min_medium_width);
                    int mediumMinHeight = context.getResources().getDimensionPixelSize(R.dimen.widget_min_medium_height);
                    // The medium layout is chosen only when the widget is both wider and taller
                    // than the medium thresholds and the large-widget preference is on; otherwise
                    // the small layout is used.
                    if (((minWidth > mediumMinWidth) && maxHeight > mediumMinHeight) && appSharedPreferences.prefs.getBoolean("widget_enable_large_widget_key", false)) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.i_weather_widget_medium);
                        // Hide the refresh icon and show the progress bar.
                        remoteViews.setViewVisibility(R.id.iv_refresh, View.GONE);
                        remoteViews.setViewVisibility(R.id.pb_refresh, View.VISIBLE);
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    } else {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.i_weather_widget_small);
                        remoteViews.setViewVisibility(R.id.iv_refresh, View.GONE);
                        remoteViews.setViewVisibility(R.id.pb_refresh, View.VISIBLE);
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetSetup.prepare(this, context);
        // Drawing happens before the place-id default below is written, so on a first run with an
        // empty id this call draws nothing.
        if (appWidgetIds.length != 0) {
            refreshWidgets(this, context, appWidgetManager, appWidgetIds);
        }
        if (getAppSharedPreferences().getWidgetPlaceId().length() == 0) {
            getAppSharedPreferences().putValue("012345", "widget_place_id_key");
        }
        // Throttles data refresh to once per 10000 ms: with a last update at 0, a call at 8000 is
        // skipped, while one at 12000 stores the new time and refreshes.
        if (System.currentTimeMillis() - getAppSharedPreferences().prefs.getLong("widget_latest_update_time_key", 0L) > 10000) {
            // The timestamp is written before refreshing, so a second call within 10 seconds does
            // not start another refresh.
            getAppSharedPreferences().putValue(System.currentTimeMillis(), "widget_latest_update_time_key");
            Context appContext = this.applicationContext;
            if (appContext != null) {
                CollectHelper.refreshAll(appContext);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                throw null;
            }
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
    }
}
