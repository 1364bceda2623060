/*
 * Runs as a coroutine body that reads the widget place id from the repository's preferences, looks
 * up that place's current weather through the repository's DAO, and stores the record in the
 * holder. invoke builds a fresh copy through create and runs it at once with Unit as the resume
 * value.
 */
package app.repository;

import com.google.android.gms.internal.play_billing.i0_2;
import com.ralretra.weathersunnypro.vo.CurrentWeather;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the current weather for the place stored as the widget place and writes it into holder.
 */
public final class CurrentWeatherLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Ref.ObjectRef holder;
    public final WeatherRepository repository;

    /**
     * The arity 2 given to super matches the two parameters of Function2.
     */
    public CurrentWeatherLoader(Ref.ObjectRef holder, WeatherRepository weatherRepository, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.repository = weatherRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // value is ignored; the copy keeps the same holder and repository, so the result reaches
        // the same caller.
        return new CurrentWeatherLoader(this.holder, this.repository, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CurrentWeatherLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i0_2.E(result);
        WeatherRepository weatherRepository = this.repository;
        // There is no suspension point here, so the body finishes in a single invokeSuspend call.
        CurrentWeather currentWeather = weatherRepository.currentWeatherDAO.getCurrentWeatherFromPlaceId(weatherRepository.appSharedPreferences.getWidgetPlaceId());
        // holder is shared with the caller, which reads element after this coroutine finishes.
        this.holder.element = currentWeather;
        return Unit.INSTANCE;
    }
}
