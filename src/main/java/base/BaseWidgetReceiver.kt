package base

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.flow2.ContextHolder
import com.garlatec.android.util.exception.IllegalRequestException
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import obtatro.ObtaTroHost
import state.StateHolderBase
import state.WidgetStateHolder
import state.WidgetStateHolder.CommonError
import state.update
import widget.WidgetStateStore

/**
 * Base of the app's home-screen widget receivers: an update request reloads each placed widget
 * ([target]) through [updateWidget] in the receiver's own scope, then redraws them from their kept state
 * ([getStateHolder]; [defaultStateHolder] until a subclass names its own). A timeout, a failed
 * connection or a refused request leaves the shown content and marks a widget that has nothing yet
 * as having a network error. The first broadcast fills the injected fields from the app graph.
 */
abstract class BaseWidgetReceiver<S : WidgetStateHolder>(
    val defaultStateHolder: StateHolderBase<S>,
) : GlanceAppWidgetReceiver() {

    @Inject
    lateinit var coroutineDelegate: ContextHolder

    /** The widget being updated. */
    lateinit var target: GlanceId

    @Volatile
    private var injected = false

    /** Built on first use, so the injected coroutineDelegate is set before the scope exists. */
    private val coroutineScope by lazy { CoroutineScope(coroutineDelegate.primaryContext) }

    open fun getStateHolder(): StateHolderBase<S> = defaultStateHolder

    /** Loads what the widget [target] shows and keeps it in its state. */
    abstract suspend fun updateWidget(context: Context)

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(this) {
                if (!injected) {
                    (BroadcastReceiverComponentManager.generatedComponent(context) as ObtaTroHost).injectWidgetReceiver(this)
                    injected = true
                }
            }
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // onUpdate returns at once while the update runs in the receiver's scope.
        coroutineScope.launch {
            WidgetStateStore.load()
            val manager = GlanceAppWidgetManager(context)
            val glanceIds = appWidgetIds.map { manager.getGlanceIdBy(it) }
            glanceIds.forEach { glanceId ->
                target = glanceId
                try {
                    updateWidget(context)
                } catch (e: SocketTimeoutException) {
                    markNetworkError(context)
                } catch (e: ConnectException) {
                    markNetworkError(context)
                } catch (e: IllegalRequestException) {
                    markNetworkError(context)
                }
            }
            // Then each widget draws what it now keeps.
            glanceIds.forEach { glanceAppWidget.update(context, it) }
        }
    }

    /** Only a widget with no data yet shows the network error; other errors stay as they are. */
    private suspend fun markNetworkError(context: Context) {
        getStateHolder().update(context, target) { state ->
            val error = state.getCommonError()
            @Suppress("UNCHECKED_CAST")
            state.withCommonError(if (error == CommonError.NoData) CommonError.NetworkError else error) as S
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        coroutineScope.coroutineContext.cancel()
    }
}
