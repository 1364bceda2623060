/*
 * Subtype of ContextElement; ContextFolds casts the element stored under ContextKey to it.
 */
package coroutine;

public interface Element extends ContextElement {
    public static final int INITIAL = 0;
}
