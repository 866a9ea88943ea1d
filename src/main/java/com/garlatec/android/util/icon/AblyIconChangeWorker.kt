/*
 * WorkManager job that calls updateLauncherAlias(appContext, true) and then reports success;
 * because the scheduler is a constructor argument, a custom WorkerFactory has to build it.
 */
package com.garlatec.android.util.icon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.icon.IconScheduler

class AblyIconChangeWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val iconScheduler: IconScheduler,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        iconScheduler.updateLauncherAlias(appContext, true)

        return Result.success()
    }
}
