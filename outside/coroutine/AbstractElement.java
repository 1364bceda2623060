/*
 * Base class for a context element that holds one fixed key; fold passes the element itself to the
 * operation, while lookup, key removal and combining are handed to shared helpers with this
 * element as the first argument.
 */
package coroutine;

import com.google.android.gms.internal.play_billing.h3_2;
import com.google.android.gms.internal.play_billing.i0_2;

import functions.BinaryFunction;

import runtime.Intrinsics;

/**
 * An element is also a one-element context, with the key it is stored under fixed at construction.
 */
public abstract class AbstractElement implements ContextElement {
    public final ElementKey key;

    public AbstractElement(ElementKey key) {
        this.key = key;
    }

    @Override
    public ContextElement get(ElementKey key) {
        return h3_2.e(this, key);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // Called exactly once, so folding with ContextFolds.concatenator from "" yields this
        // element's toString().
        return operation.combine(initial, this);
    }

    @Override
    public CoroutineContext minusKey(ElementKey key) {
        return h3_2.l(this, key);
    }

    @Override
    public final ElementKey getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return i0_2.C(this, context);
    }

}
