/*
 * Represents the context with no elements: get gives null, fold returns its initial value without
 * calling the operation, minusKey gives itself and plus gives back its argument.
 */
package coroutine;

import java.io.Serializable;

import functions.BinaryFunction;

import runtime.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext Instance = new EmptyCoroutineContext();

    @Override
    public final ContextElement get(ElementKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public final CoroutineContext minusKey(ElementKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Deserialization is redirected to Instance, so a read-back empty context stays identical to
     * it and == checks against Instance, as in ContextFolds, keep working.
     */
    private Object readResolve() {
        return Instance;
    }
}
