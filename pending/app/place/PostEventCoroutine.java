/*
 * A coroutine body that posts a new ScreenEvent on the default MessageBus. combine builds a fresh
 * instance for the given continuation and runs its body at once with the unit value, then returns
 * unit; the body has no suspension point.
 */
package app.place;

import com.google.android.gms.internal.play_billing.i0_2;

import bus.MessageBus;
import coroutine.Continuation2;
import coroutine.impl.SuspendingLambda;
import functions.BinaryFunction;
import launch.LaunchScope;
import messages.ScreenEvent;

public final class PostEventCoroutine extends SuspendingLambda implements BinaryFunction {
    public PostEventCoroutine(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object combine(Object scope, Object continuation) {
        PostEventCoroutine coroutine = (PostEventCoroutine) create((LaunchScope) scope, (Continuation2) continuation);
        core.UnitValue unit = core.UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 continuation) {
        // The scope is ignored, and the new instance always gets arity 2 whatever this one was
        // built with.
        return new PostEventCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object initialResult) {
        i0_2.E(initialResult);
        // A new event object is created for every run.
        MessageBus.getDefault().post(new ScreenEvent());

        return core.UnitValue.INSTANCE;
    }
}
