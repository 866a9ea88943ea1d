package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * The application's WorkerFactory (AblyApplication.workManagerConfiguration): the singleton graph
 * hands it one creator per worker class name, each building the worker with its dependencies.
 * A class with no creator returns null, so WorkManager falls back to its own reflective factory
 * (workers taking only a Context and WorkerParameters).
 */
class AppWorkerFactory(
    private val creators: Map<String, (Context, WorkerParameters) -> ListenableWorker>,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = creators[workerClassName]?.invoke(appContext, workerParameters)
}
