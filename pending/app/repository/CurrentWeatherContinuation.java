package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Keeps the state of a suspended loadCurrentWeather call, including its holder. invokeSuspend
 * passes this object back so the call resumes from label.
 */
public final class CurrentWeatherContinuation extends ContinuationImpl {
    public Ref.ObjectRef holder;
    public Object result;
    public int label;
    public final WeatherRepository this$0;

    public CurrentWeatherContinuation(WeatherRepository weatherRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = weatherRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCurrentWeather(this);
    }
}
