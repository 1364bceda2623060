package app.widget;

import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.widgets.WeatherWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state WeatherWorker.fetchAndRedraw keeps across a suspension, together with the
 * resumed result.
 */
public final class WeatherWorkerContinuation extends ContinuationImpl {
    public CurrentWeather currentWeather;
    public WeatherWorker currentWorker;
    public int savedIndex;
    public int label;
    public Object result;
    public final /* synthetic */ WeatherWorker worker;

    public WeatherWorkerContinuation(WeatherWorker weatherWorker, Continuation continuation) {
        super(continuation);
        this.worker = weatherWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before fetchAndRedraw is re-entered with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.worker.fetchAndRedraw(this);
    }
}
