/*
 * Base for element keys that remember the root key of a key chain together with a cast function.
 */
package coroutine;

import functions.SuspendFunction1;

import casts.SafeCastFunction;

import runtime.Intrinsics;

public abstract class AbstractKey implements ElementKey {
    public final ElementKey topKey;
    public final SuspendFunction1 safeCast;

    public AbstractKey(ElementKey baseKey, SafeCastFunction safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.safeCast = safeCast;
        // Reusing a base AbstractKey's own topKey flattens nesting, so a key built on a key built
        // on K still holds K.
        this.topKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topKey : baseKey;
    }
}
