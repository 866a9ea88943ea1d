package app.crash

import android.app.Activity
import android.content.Intent
import android.os.Process
import com.garlatec.android.ui.activity.error.ErrorActivity
import com.garlatec.android.ui.activity.main.AblyMainReactActivity
import com.garlatec.android.ui.activity.main.MainActivity
import config.ConfigHolder
import lifecycle.ActivityTracker
import logging.ErrorLogger
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

/**
 * A customized [Thread.UncaughtExceptionHandler] that implements the
 * [Thread.UncaughtExceptionHandler.uncaughtException] function to handle
 * uncaught errors/exceptions in the system
 */
class CrashHandler3(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val provider: CrashlyticsInitProvider
) : Thread.UncaughtExceptionHandler {

    /**
     * The [Throwable] is logged and handed to the default uncaught exception
     * handler. If a live activity exists, the error screen is started and the
     * process is killed; otherwise the previous handler receives the [Throwable].
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Logged first, so the throwable is recorded whichever branch follows.
        ErrorLogger.e(e)
        defaultHandler?.uncaughtException(t, e)
        // A null tracker entry or a null referent both take the fallback branch below.
        val activity = ActivityTracker.currentActivity?.get() as Activity?
        if (!provider.enabled || activity == null) {
            provider.previousHandler?.uncaughtException(t, e)
            return
        }
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        val stackTrace = writer.toString()
        // A null manager, a null value or any exception yields MainActivity; only "B" selects
        // AblyMainReactActivity.
        val mainActivityClass: Class<*> = if (runCatching {
                ConfigHolder.experimentManager?.getExperiment("EXP1795")?.value
            }.getOrNull() == "B"
        ) {
            AblyMainReactActivity::class.java
        } else {
            MainActivity::class.java
        }
        // Sent as "MAIN"; true only when the crashed activity is an instance of the chosen main
        // class.
        val isMain = mainActivityClass.isInstance(activity)
        val lastActivityIntent = activity.intent
        val mainActivityIntent = Intent(activity, mainActivityClass)
        val errorIntent = Intent(activity, ErrorActivity::class.java)
        errorIntent.putExtra("MAIN", isMain)
        errorIntent.putExtra("LIVE_INTENT", lastActivityIntent)
        errorIntent.putExtra("MAIN_INTENT", mainActivityIntent)
        errorIntent.putExtra("STACK_TRACE", stackTrace)
        // NEW_TASK with CLEAR_TASK starts the error screen in a fresh task, clearing the crashed
        // task's activities.
        errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(errorIntent)
        // Zero for both resources disables the transition animation.
        activity.overridePendingTransition(0, 0)
        Process.killProcess(Process.myPid())
        // Guarantees this handler never returns normally.
        exitProcess(-1)
    }
}
