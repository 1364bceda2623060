/*
 * Receives a result through resumeWith and reports the context it belongs to.
 */
package coroutine;

public interface Continuation2<T> {
    void resumeWith(Object result);

    public abstract CoroutineContext getContext();
}
