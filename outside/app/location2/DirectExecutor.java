/*
 * Runs each task immediately on the calling thread through one shared instance.
 */
package app.location2;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    final public static DirectExecutor INSTANCE = new DirectExecutor();

    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
