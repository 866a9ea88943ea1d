/*
 * Sends Timber log calls at warning priority or higher to the Crashlytics instance held by the
 * initializer's lazyTask. It logs the message, then records any non-null throwable unless it is a
 * CancellationException. Calls below Log.WARN are dropped.
 */
package app.crashlytics

import android.util.Log
import com.meltatec.feature.crashlytics.initializer.CrashlyticsInitializer
import java.util.concurrent.CancellationException

class CrashlyticsTree(
    val initializer: CrashlyticsInitializer
) : timber.log.Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        val crashlytics = initializer.lazyTask
        if (priority >= Log.WARN) {
            crashlytics.value.log(message)
            // A CancellationException still has its message logged above, but returning here keeps
            // it from being recorded as an exception.
            if (throwable is CancellationException) return
            throwable?.let {
                crashlytics.value.recordException(it)
            }
        }
    }
}
