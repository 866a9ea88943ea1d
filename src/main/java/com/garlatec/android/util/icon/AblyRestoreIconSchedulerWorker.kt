/*
 * WorkManager job that calls updateLauncherAlias with true and then rescheduleAlarms on the
 * scheduler, one after the other, and reports success after both.
 */
package com.garlatec.android.util.icon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.icon.IconScheduler

class AblyRestoreIconSchedulerWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val ablyIconScheduler: IconScheduler,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        ablyIconScheduler.updateLauncherAlias(appContext, true)
        // Starts only after the alias update has returned, because both calls suspend in turn in
        // the same coroutine.
        ablyIconScheduler.rescheduleAlarms(appContext)
        return Result.success()
    }
}
