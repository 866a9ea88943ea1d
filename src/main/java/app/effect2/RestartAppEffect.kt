/*
 * Restarts the app by waiting briefly for two pending jobs, launching the splash action in a fresh
 * task, and then ending the process.
 */
package app.effect2

import android.app.Activity
import android.content.Intent
import android.os.Process
import app.activity.handleEffect
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.flow2.ContextHolder
import app.navigation.RestartAppEvent
import app.navigation.NavigationRequest
import app.repository.GoodsAdvertisementStore
import app.retry.source.PurchaseRetryDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.system.exitProcess

class RestartAppEffect(private val prefetch: ContextHolder,
                                    private val repository: GoodsAdvertisementStore,
                                    private val checker: PurchaseRetryDataSource,
                                    private val activity: Activity) : EffectHandler<RestartAppEvent> {
    override suspend fun handle(effect: Effect2) {
        val task = effect as RestartAppEvent
        // A standalone scope on the holder's primary context keeps this work going independently
        // of the caller's coroutine.
        CoroutineScope(prefetch.primaryContext).launch {
            // Give pending work up to 500 ms before restarting.
            withTimeoutOrNull(500L) {
                // If the timeout hits first, the waiting is cancelled and the restart proceeds
                // anyway, since the null result is ignored.
                listOf(
                    repository.advertisementFlow(),
                    checker.observeAll()
                ).joinAll()
            }
            withContext(prefetch.dispatchContext) {
                // NEW_TASK together with CLEAR_TASK starts the splash screen in a task whose old
                // activities are cleared.
                NavigationRequest(
                    action = "com.meltatec.intent.action.SPLASH",
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ).handleEffect(activity, null)
                // The process is killed only after the splash intent has been issued from the
                // dispatch context.
                Process.killProcess(Process.myPid())
                // JVM의 System.exit도 호출 해주어야 함
                exitProcess(-1)
            }
        }
    }
}
