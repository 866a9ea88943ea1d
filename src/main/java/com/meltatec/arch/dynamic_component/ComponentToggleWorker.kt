package com.meltatec.arch.dynamic_component

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import lifecycle.ProcessState
import java.util.concurrent.TimeUnit

/**
 * Enables one component, then sets the others to the requested state.
 */
class ComponentToggleWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    override fun doWork(): Result {
        val keyComponentOld = "component_old"
        val keyComponentNew = "component_new"
        val keyComponentOldState = "component_old_state"
        // Old names must arrive as a string array; a missing or differently typed value fails the
        // work.
        val oldComponents = inputData.keyValueMap[keyComponentOld] as? Array<String>
            ?: return Result.failure()
        val newComponent = inputData.getString(keyComponentNew)
            ?: return Result.failure()
        // A missing old state defaults to disabled.
        val oldComponentState = inputData.keyValueMap[keyComponentOldState] as? Int
            ?: PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        // Disabling components while the app is in the foreground is postponed
        if (oldComponentState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED && ProcessState.current.get() == ProcessState.FOREGROUND) {
            // Failure is final, so a later schedule() call must enqueue it again.
            return Result.failure()
        }
        val context = applicationContext
        // Enabled first so it is on before any old one is disabled; DONT_KILL_APP keeps the
        // process running.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, newComponent),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
        oldComponents.forEach { component ->
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, component),
                oldComponentState,
                PackageManager.DONT_KILL_APP,
            )
        }
        return Result.success()
    }

    object ComponentToggleScheduler {
        fun schedule(context: Context, componentOld: Array<String>, componentNew: String, oldState: Int, delaySeconds: Long) {
            val oldComponentsAllMatch = componentOld.all { context.packageManager.getComponentEnabledSetting(ComponentName(context, it)) == oldState }
            val newComponentMatch = context.packageManager.getComponentEnabledSetting(ComponentName(context, componentNew)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            // Nothing to do when every component already has its target state.
            if (newComponentMatch && oldComponentsAllMatch) {
                return
            }
            val workManager = WorkManager.getInstance(context)
            // get() blocks until WorkManager answers; skip if a toggle is already queued or
            // running.
            if (workManager.getWorkInfosByTag(TAG).get().any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }) {
                return
            }
            // Keys must match the ones read in doWork.
            val componentToggleWorkRequest = OneTimeWorkRequestBuilder<ComponentToggleWorker>()
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .setInputData(
                    workDataOf(
                        "component_old" to componentOld,
                        "component_new" to componentNew,
                        "component_old_state" to oldState,
                    ),
                )
                .addTag(TAG)
                .build()
            workManager.enqueue(componentToggleWorkRequest)
        }

        private const val TAG = "component_toggle_worker_tag"
    }
}
