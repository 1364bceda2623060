/*
 * A coroutine body that passes a stored query string to the view model's citiesLiveData. create
 * copies the view model and query into a new instance bound to the given continuation. combine
 * creates such an instance and runs its body at once with the unit value, so the body finishes
 * without suspending.
 */
package app.place;

import com.google.android.gms.internal.play_billing.i0_2;

import coroutine.Continuation2;
import coroutine.impl.SuspendingLambda;
import functions.BinaryFunction;
import launch.LaunchScope;

public final class SetQueryCoroutine extends SuspendingLambda implements BinaryFunction {
    public final WeatherViewModel viewModel;

    public final String query;

    public SetQueryCoroutine(WeatherViewModel weatherViewModel, String query, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = weatherViewModel;
        this.query = query;
    }

    @Override
    public final Object combine(Object scope, Object continuation) {
        SetQueryCoroutine coroutine = (SetQueryCoroutine) create((LaunchScope) scope, (Continuation2) continuation);
        core.UnitValue unit = core.UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 continuation) {
        // The scope is not used; copies differ only in their continuation.
        return new SetQueryCoroutine(this.viewModel, this.query, continuation);
    }

    @Override
    public final Object invokeSuspend(Object initialResult) {
        i0_2.E(initialResult);

        // The query is passed on unchanged, empty or not.
        this.viewModel.citiesLiveData.l(this.query);

        return core.UnitValue.INSTANCE;
    }
}
