/*
 * Runs each task on the calling thread, so completion callbacks run inline.
 */
package app.tasks

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {

    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
