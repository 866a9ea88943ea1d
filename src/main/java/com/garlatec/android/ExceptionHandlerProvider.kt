/*
 * Replaces Firebase's init content provider so crash handling is installed at process start.
 * onCreate saves the platform default uncaught handler, silences crashes while Firebase
 * initializes, then calls setCrashHandler whether that succeeds or throws. setCrashHandler sends
 * Logger output to Crashlytics and installs two handlers: a thread handler that shows
 * ErrorActivity in release builds, and an RxJava handler that unwraps undeliverable errors,
 * ignores network and interrupt errors, and forwards likely bugs.
 */
package com.garlatec.android

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Process
import com.garlatec.android.ui.activity.ErrorActivity
import com.garlatec.android.ui.activity.MainActivity
import com.garlatec.android.util.Logger
import com.garlatec.android.util.activity.AblyLifecycleCallbacks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.provider.FirebaseInitProvider
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.SocketException
import kotlin.system.exitProcess

class ExceptionHandlerProvider : FirebaseInitProvider() {
    private val crashlytics: FirebaseCrashlytics  by lazy { FirebaseCrashlytics.getInstance() }
    /**
     * Platform default handler saved in onCreate before any replacement; used for debug builds or
     * when there is no live activity.
     */
    private var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null

    private fun setCrashHandler(callback: AblyLifecycleCallbacks) {
        Logger.setDebuggable(false)
        Logger.setAdditionalLog(crashlytics::log)
        Logger.setAdditionalLogException(crashlytics::recordException)
        crashlytics.setCrashlyticsCollectionEnabled(true)

        // 'real crash' global handler 설정
        val b = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->

            b?.uncaughtException(t, e)

            // Only non-debug builds with a live activity get the error screen; every other crash
            // goes to the saved platform handler.
            if (BuildConfig.BUILD_TYPE != "debug" && callback.liveActivity != null) {
                val writer = StringWriter()
                e.printStackTrace(PrintWriter(writer))

                // show crash dialog
                callback.liveActivity?.let { activity ->
                    val intent = Intent(activity, ErrorActivity::class.java).apply {
                        putExtra("MAIN", activity is MainActivity)
                        putExtra("INTENT", activity.intent)
                        putExtra("CONTENT", writer.toString())
                        // New task plus clear task drops the crashed activity stack, so
                        // ErrorActivity starts on its own.
                        addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
                    }

                    activity.startActivity(intent)

                    activity.overridePendingTransition(0, 0)

                }
                // Ends the process right after the error screen is launched, so the crashed state
                // cannot keep running.
                Process.killProcess(Process.myPid())
                exitProcess(-1)

            } else {
                defaultExceptionHandler?.uncaughtException(t, e)
            }
        }

        // 'fake crash' RxJava global handler
        RxJavaPlugins.setErrorHandler { rxError ->

            val error = if (rxError is UndeliverableException) rxError.cause else rxError

            /*
             * 네트워크 단절이나, 고르지 않은 통신상환, 스레드 종료등의 일은 그냥 지나간다.
             */
            if (error is IOException || error is SocketException || error is InterruptedException) {
            } else if (error is NullPointerException || error is IllegalArgumentException) {

                // 직접 Thread의 UncaughtExceptionHandler를 불러주는 방식으로 일을 처리한다.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)

            } else if (error is IllegalStateException) {
                // Forwarded like null and argument errors; a thread without its own handler passes
                // it through its group to the default handler above.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)

            } else if (error is CompositeException) {    // 이런일은 생기면 안되는데 Composite 예외이면 로깅만 한다.
                // Composite errors are only logged, one entry per inner exception, and the app
                // keeps running.
                error.exceptions.forEach { Logger.logException(it) }

            } else {    // 완전히 애매한 경우 로깅만 하고 넘어간다.
                // Any other error type is logged as a warning and otherwise ignored.
                Logger.w(error.toString())
            }
        }
    }

    override fun onCreate(): Boolean {
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

        // Empty handler ignores uncaught exceptions from every thread while Firebase initializes;
        // setCrashHandler replaces it afterward.
        Thread.setDefaultUncaughtExceptionHandler { _, _ ->

        }
        return try {
            super.onCreate()
        } catch (e: Throwable) {
            // Installs the handlers even when initialization throws, then rethrows; the also block
            // below runs only on success.
            setCrashHandler((context as AblyApplication).applicationLifeCycleCallBack)
            throw e
        }.also {
            setCrashHandler((context as AblyApplication).applicationLifeCycleCallBack)
        }
    }
}
