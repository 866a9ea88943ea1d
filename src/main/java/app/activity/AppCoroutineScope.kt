/*
 * Provides the app's coroutine contexts. Every read of primaryContext builds a new IO context with
 * its own SupervisorJob and the shared ErrorCoroutineHandler. That handler sends uncaught failures
 * to handleError, which passes them to ErrorHandler with the Application.
 */
package app.activity

import android.app.Application
import app.flow2.ContextHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

internal class AppCoroutineScope(private val context: Application) : ContextHolder {

    /**
     * One instance serves every primaryContext read.
     */
    private val exceptionHandler: ErrorCoroutineHandler = ErrorCoroutineHandler(this)

    /**
     * IO work plus kotlinx.coroutines.SupervisorJob(), with the error handler attached, so failures reach ErrorHandler.
     */
    override val primaryContext: CoroutineContext
        get() = Dispatchers.IO.plus(kotlinx.coroutines.SupervisorJob())
            .plus(exceptionHandler)

    override fun handleError(throwable: Throwable) {
        ErrorHandler.handle(context, throwable, null, null)
    }

    override val errorContext: CoroutineContext
        get() = Dispatchers.IO
    override val dispatchContext: CoroutineContext
        get() = Dispatchers.Main
}
