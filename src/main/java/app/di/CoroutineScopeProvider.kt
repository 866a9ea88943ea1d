/*
 * Creates a new CoroutineScope on the application's primary coroutine context each time it is
 * invoked.
 */
package app.di

import com.garlatec.android.AblyApplication

class CoroutineScopeProvider(
    private val application: AblyApplication
) : (() -> Any) {
    override fun invoke(): Any {
        return kotlinx.coroutines.CoroutineScope(application.coroutineDelegate.primaryContext)
    }
}
