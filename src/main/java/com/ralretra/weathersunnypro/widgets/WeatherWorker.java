package com.ralretra.weathersunnypro.widgets;

import app.location.LocationHelper;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.repository.WeatherRepository;
import app.widget.WeatherWorkerContinuation;

import com.ralretra.weathersunnypro.vo.CurrentWeather;

import dagger.android.HasAndroidInjector;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

/**
 * The widget's background refresh (enqueued by sync.CollectHelper.refreshAll, tagged TAG): loads
 * the widget place's current weather and forecast into the database through
 * WeatherRepository.loadWidgetWeather, then has WeatherWidget redraw every widget from the
 * database. The redraw runs also when the load fails, so the refresh spinner always goes away.
 *
 * weatherRepository is injected through the application's AndroidInjector (the application must
 * implement HasAndroidInjector with an injector for this class), unless it is already set. The
 * location helper joins as a second injected field, locationHelper, together with LocationHelper.
 */
public final class WeatherWorker extends Worker {
    public static final String TAG = "WEATHER_WORKER_TAG";

    public LocationHelper locationHelper;
    public WeatherRepository weatherRepository;

    public WeatherWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (weatherRepository == null) {
            Context application = getApplicationContext();
            if (!(application instanceof HasAndroidInjector)) {
                throw new RuntimeException(application.getClass().getCanonicalName()
                        + " does not implement " + HasAndroidInjector.class.getCanonicalName());
            }
            ((HasAndroidInjector) application).androidInjector().inject(this);
        }
        Function2<CoroutineScope, Continuation<? super Object>, Object> body =
                (scope, continuation) -> fetchAndRedraw(continuation);
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Result.failure();
        } catch (Exception e) {
            // The load failed (no network, no place): the widgets still get redrawn from what the
            // database holds.
            Timber.d(e, "Widget weather not loaded");
            redrawWidgets();
            return Result.failure();
        }
        return Result.success();
    }

    /**
     * The suspending body: loads the widget weather (label 0 → 1), then redraws the widgets and
     * returns the stored current weather, or null. Its state between the two steps lives in a
     * WeatherWorkerContinuation.
     */
    public final Object fetchAndRedraw(Continuation continuation) {
        WeatherWorkerContinuation state;
        if (continuation instanceof WeatherWorkerContinuation
                && (((WeatherWorkerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (WeatherWorkerContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new WeatherWorkerContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.currentWorker = this;
                state.label = 1;
                result = weatherRepository.loadWidgetWeather(state);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        state.currentWeather = (CurrentWeather) result;
        redrawWidgets();
        return state.currentWeather;
    }

    /**
     * Sends APPWIDGET_UPDATE to WeatherWidget without widget ids: WeatherWidget then draws every
     * placed widget from the database and does not start another refresh.
     */
    private void redrawWidgets() {
        Context context = getApplicationContext();
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherWidget.class));
        if (ids == null || ids.length == 0) {
            return;
        }
        Intent intent = new Intent(context, WeatherWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        context.sendBroadcast(intent);
    }
}
