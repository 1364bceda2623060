/*
 * A single shared function object that takes a Context, rejects a null one through the parameter
 * check, and always returns the empty value, with an arity of 1 passed to the Lambda base.
 */
package app.preferences;

import android.content.Context;

import functions.SuspendFunction1;

import runtime.Intrinsics;
import runtime.Lambda;

import values.EmptyValue;

public final class DefaultContextHandler extends Lambda
        implements SuspendFunction1 {
    public static final DefaultContextHandler INSTANCE = new DefaultContextHandler(1);
    @Override
    public final Object invoke(Object context) {
        Intrinsics.checkNotNullParameter((Context) context, "");
        return EmptyValue.INSTANCE;
    }

    public DefaultContextHandler(int arity) {
        super(arity);
    }
}
