/*
 * A Kotlin suspend lambda with no suspension point. When run, it sets the view model's place name
 * to a fixed fallback label and finishes with Unit.
 */
package app.airpollution;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that posts the fixed fallback label to placeNameLiveData. ResolveLocalityLambda
 * launches it when geocoding throws.
 */
public final class PostDefaultLocationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeatherViewModel viewModel;

    public PostDefaultLocationLambda(WeatherViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy for the given completion through create() and runs its body right
        // away; the scope argument is only cast, never stored.
        return ((PostDefaultLocationLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new PostDefaultLocationLambda(viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure before the body runs.
        ResultKt.throwOnFailure(result);
        // LiveData.setValue() is only allowed on the main thread, which is why the launching code
        // uses the main dispatcher.
        viewModel.placeNameLiveData.setValue("Мое местоположение");
        return Unit.INSTANCE;
    }
}
