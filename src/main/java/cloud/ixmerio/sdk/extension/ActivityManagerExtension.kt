/*
 * Brings the app's tasks back to the foreground. A task started from the launcher is preferred;
 * otherwise other tasks are raised. Any exception is logged and reported as false.
 */
package cloud.ixmerio.sdk.extension

import android.app.ActivityManager
import android.content.Intent
import cloud.ixmerio.sdk.IxmeRioPlayerActivity
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog

private fun List<ActivityManager.AppTask>.findLauncherTask(): ActivityManager.AppTask? {
    return find {
        val baseIntent = it.taskInfo.baseIntent
        // Categories can be null on an intent, so the check comes before contains.
        baseIntent.categories != null &&
                baseIntent.categories.contains(Intent.CATEGORY_LAUNCHER)
    }
}


fun ActivityManager.pullUpClientApp(): Boolean {
    return try {
        val appTasks = appTasks
        val launcherTask = appTasks.findLauncherTask()

        if (launcherTask != null) {
            launcherTask.moveToFront()
        } else {
            // With no launcher task, each task whose base activity exists and is not the player
            // activity is moved to front.
            appTasks.forEach {
                if (it.taskInfo.baseActivity?.className != IxmeRioPlayerActivity::class.java.name && it.taskInfo.baseActivity != null) {
                    it.moveToFront()
                }
            }
        }
        true
    } catch (e: Exception) {
        e.errorIxmeRioLog()
        false
    }
}
