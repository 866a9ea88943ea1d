/*
 * Wraps one ExecutorService as a background TaskExecutor and as a coroutine dispatcher, and runs
 * main-thread work through a Handler bound to the main Looper. The constructor creates both
 * wrappers once, and the getters return those same objects, so every caller shares the same
 * instances.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import app.coroutines.context.AppCoroutineDispatcher;
import app.coroutines.context.CoroutineExecutors;
import app.executor.TaskExecutor;

public final class ExecutorDispatchers implements DispatcherProvider {
    public final TaskExecutor executorDispatcher;
    public final AppCoroutineDispatcher coroutineDispatcher;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives this instance and reads mainHandler from it on each execute call, so tasks are
     * posted to the main Looper.
     */
    public final MainThreadExecutor mainExecutor = new MainThreadExecutor(this);

    public ExecutorDispatchers(ExecutorService executor) {
        executorDispatcher = new TaskExecutor(executor);
        coroutineDispatcher = CoroutineExecutors.toDispatcher(executorDispatcher);
    }

    @Override
    public final TaskExecutor getExecutor() {
        return executorDispatcher;
    }

    @Override
    public final MainThreadExecutor getMainExecutor() {
        return mainExecutor;
    }

    /**
     * Returns the dispatcher built in the constructor instead of the interface default, which
     * calls toDispatcher on every access.
     */
    @Override
    public final AppCoroutineDispatcher asCoroutineDispatcher() {
        return coroutineDispatcher;
    }
}
