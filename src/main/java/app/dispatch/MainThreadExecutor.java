package app.dispatch;

import java.util.concurrent.Executor;

/**
 * Runs tasks by posting them to the main looper's handler.
 */
public final class MainThreadExecutor implements Executor {

    public final ExecutorDispatchers dispatchers;

    public MainThreadExecutor(ExecutorDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Always asynchronous: even when called on the main thread, the task runs later rather
        // than inline.
        this.dispatchers.mainHandler.post(runnable);
    }

}
