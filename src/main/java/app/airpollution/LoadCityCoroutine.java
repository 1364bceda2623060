package app.airpollution;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadCityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and carried into every copy made by create, so each run sends the same
     * city.
     */
    public final String city;
    public final WeatherViewModel viewModel;

    public LoadCityCoroutine(WeatherViewModel weatherViewModel, String city, Continuation continuation) {
        super(2, continuation);
        this.city = city;
        this.viewModel = weatherViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadCityCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LoadCityCoroutine(this.viewModel, this.city, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Sends the city name through placeNameLiveData rather than loading data here. Observers
        // receive the raw string.
        this.viewModel.placeNameLiveData.setValue(this.city);
        return Unit.INSTANCE;
    }
}
