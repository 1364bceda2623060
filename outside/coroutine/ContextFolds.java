/*
 * Provides two shared fold steps over context elements, picked by kind. concatenator appends one
 * element to a comma-separated string. contextAccumulator adds one element to a context, replacing
 * any element with the same key and keeping the ContextKey element outermost.
 */
package coroutine;

import functions.BinaryFunction;

import runtime.Intrinsics;
import runtime.Lambda;

public final class ContextFolds extends Lambda implements BinaryFunction {
    public static final ContextFolds concatenator = new ContextFolds(0);

    public static final ContextFolds contextAccumulator = new ContextFolds(1);
    /**
     * Zero selects the string join; every other value, not just 1, falls to the context merge.
     */
    public final int kind;

    public ContextFolds(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override // functions.BinaryFunction
    public final Object combine(Object accumulated, Object next) {
        switch (this.kind) {
            case 0:
                String acc = (String) accumulated;
                ContextElement element = (ContextElement) next;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Starting from an empty string, elements A then B give "A" and then "A, B", so no
                // leading separator appears.
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            default:
                CoroutineContext acc2 = (CoroutineContext) accumulated;
                ContextElement element2 = (ContextElement) next;
                Intrinsics.checkNotNullParameter(acc2, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                // Removing the old element under the same key first lets the new element replace
                // it instead of being held twice.
                CoroutineContext remaining = acc2.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.Instance;
                // The identity test works because the empty context is one shared instance;
                // merging into an empty context yields the bare element.
                if (remaining == emptyCoroutineContext) {
                    return element2;
                }
                ContextKey contextKey = ContextKey.Key;
                // Keep the element stored under ContextKey outermost in the combined context.
                Element keyedElement = (Element) remaining.get(contextKey);
                if (keyedElement == null) {
                    return new CombinedContext(element2, remaining);
                }
                CoroutineContext rest = remaining.minusKey(contextKey);
                return rest == emptyCoroutineContext ? new CombinedContext(keyedElement, element2) : new CombinedContext(keyedElement, new CombinedContext(element2, rest));
        }
    }
}
