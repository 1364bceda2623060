/*
 * Interface for a key-indexed collection of elements supporting lookup, folding, removal by key
 * and merging.
 */
package coroutine;

import functions.BinaryFunction;

public interface CoroutineContext {
    ContextElement get(ElementKey key);

    Object fold(Object initial, BinaryFunction operation);

    CoroutineContext minusKey(ElementKey key);

    CoroutineContext plus(CoroutineContext context);

}
