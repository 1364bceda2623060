/*
 * Holds the suspended state of WeatherRepository.loadWidgetWeather. invokeSuspend saves the value
 * it was resumed with, sets the top bit of label and calls loadWidgetWeather again with this same
 * object. That way result, label and holder carry data from before the suspension to after it.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class WeatherContinuation extends ContinuationImpl {
    public Ref.ObjectRef holder;
    public Object result;
    public int label;
    public final WeatherRepository repository;

    public WeatherContinuation(WeatherRepository weatherRepository, Continuation continuation) {
        super(continuation);
        this.repository = weatherRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadWidgetWeather(this);
    }
}
