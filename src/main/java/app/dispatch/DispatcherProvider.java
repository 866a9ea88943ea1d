/*
 * Exposes a background TaskExecutor and a main-thread executor. Its default methods build on the
 * background one: one wraps it as a coroutine dispatcher through CoroutineExecutors, and the other
 * submits a Runnable straight to it.
 */
package app.dispatch;

import app.coroutines.context.AppCoroutineDispatcher;
import app.coroutines.context.CoroutineExecutors;
import app.executor.TaskExecutor;

public interface DispatcherProvider {
    TaskExecutor getExecutor();

    default AppCoroutineDispatcher asCoroutineDispatcher() {
        return CoroutineExecutors.toDispatcher(getExecutor());
    }

    MainThreadExecutor getMainExecutor();

    default void execute2(Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
