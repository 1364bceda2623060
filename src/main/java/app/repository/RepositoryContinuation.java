/*
 * Holds the suspended state of MessageRepository.invoke. invokeSuspend saves the resumed value,
 * sets the top bit of label and calls invoke again with this same object, so the method can
 * continue from its saved fields.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageRepository repository;

    public RepositoryContinuation(MessageRepository messageRepository, Continuation continuation) {
        super(continuation);
        this.repository = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.invoke(this);
    }
}
