/*
 * Calls viewModel.placeRepository.refresh() once each time the coroutine body runs, after
 * throwOnFailure rethrows any failure carried in the incoming result. invoke builds a fresh copy
 * through create, bound to the given continuation with the same view model, and starts it with
 * Unit; the scope is only cast, not kept.
 */
package app.airpollution;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeatherViewModel viewModel;

    public RefreshCoroutine(WeatherViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // refresh takes no continuation, so it runs without suspending on the thread that resumed
        // this body.
        this.viewModel.placeRepository.refresh();
        return Unit.INSTANCE;
    }
}
