/*
 * Once the task completes successfully, runs the splash completion block in the activity's
 * lifecycle scope, with NoOpErrorHandler as its error handler.
 */
package app.injection

import androidx.lifecycle.lifecycleScope
import app.coroutine.launchWithHandler
import com.garlatec.android.ui.activity.SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class SplashInitListener(private val activity: SplashActivity) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // Failed tasks launch nothing.
        if (!task.isSuccessful) return
        activity.lifecycleScope.launchWithHandler(
            block = SplashActivity.TaskCompleteBlock(activity, task),
            onError = NoOpErrorHandler()
        )
    }
}
