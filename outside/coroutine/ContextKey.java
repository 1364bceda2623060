/*
 * Shared singleton key whose element ContextFolds keeps outermost when merging contexts.
 */
package coroutine;

public final class ContextKey implements ElementKey {
    public static final ContextKey Key = new ContextKey();
}
