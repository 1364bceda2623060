/*
 * A coroutine body that passes one fixed label string to the view model's citiesLiveData. combine
 * builds a fresh instance for the continuation through create and runs its body at once with the
 * unit value, so it finishes without suspending.
 */
package app.place;

import com.google.android.gms.internal.play_billing.i0_2;

import coroutine.Continuation2;
import coroutine.impl.SuspendingLambda;
import functions.BinaryFunction;
import launch.LaunchScope;

public final class ShowLocationCoroutine extends SuspendingLambda implements BinaryFunction {
    public final WeatherViewModel viewModel;

    public ShowLocationCoroutine(WeatherViewModel weatherViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = weatherViewModel;
    }

    @Override
    public final Object combine(Object scope, Object continuation) {
        ShowLocationCoroutine coroutine = (ShowLocationCoroutine) create((LaunchScope) scope, (Continuation2) continuation);
        core.UnitValue unit = core.UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 continuation) {
        // The scope is not used; only the view model and continuation are carried over.
        return new ShowLocationCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object initialResult) {
        i0_2.E(initialResult);
        // The same literal is sent on every run, with no user query involved.
        this.viewModel.citiesLiveData.l("Мое местоположение");

        return core.UnitValue.INSTANCE;
    }
}
