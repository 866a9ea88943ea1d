/*
 * Glance app widget receiver base that runs updates in a lazily created coroutine scope. onUpdate
 * launches an UpdateJob that loads the widget state store, then updates the receiver as an
 * ObtaTroWidgetReceiver. On socket timeout, connection failure or IllegalRequestException, the job
 * falls back to updating widget state with a network error mapper. onDisabled cancels the scope's
 * context. coroutineDelegate must be set before the scope is first touched, because the scope is
 * built from its primary context.
 */
package app.network3

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.meltatec.util.exception.IllegalRequestException
import com.garlatec.android.widget.feature.obtatro.ObtaTroWidgetReceiver
import app.flow2.ContextHolder
import definitions.WidgetDefinition
import definitions.updateWidgetState
import pellatra.SignCallbackFunction
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import widget.WidgetStateStore

abstract class WidgetReceiverBase<State>(val definition: WidgetDefinition<State>) : GlanceAppWidgetReceiver() {
    /**
     * The first access builds the scope; once onDisabled cancels it, later launches on it do not
     * run.
     */
    val coroutineScope = lazy(ScopeInitializer(this))
    lateinit var coroutineDelegate: ContextHolder

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // If the scope was never used, this access creates it only to cancel it.
        coroutineScope.value.coroutineContext.cancel()
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        coroutineScope.value.launch { UpdateJob(context, appWidgetManager, appWidgetIds).run() }
    }

    inner class UpdateJob(private val context: Context, private val appWidgetManager: AppWidgetManager, private val appWidgetIds: IntArray) {

        suspend fun run() {
            // This call sits outside the try, so any failure it throws propagates.
            WidgetStateStore.load()
            try {
                // Any subclass other than ObtaTroWidgetReceiver throws ClassCastException,
                // which is not caught.
                ObtaTroWidgetReceiver.updateObtaTro(this@WidgetReceiverBase as ObtaTroWidgetReceiver, context)
            } catch (e: SocketTimeoutException) {
                refreshWidget(this@WidgetReceiverBase, context)
            } catch (e: ConnectException) {
                refreshWidget(this@WidgetReceiverBase, context)
            } catch (e: IllegalRequestException) {
                refreshWidget(this@WidgetReceiverBase, context)
            }
        }

        private suspend fun refreshWidget(widgetReceiverBase: WidgetReceiverBase<*>, context: Context) {
            val mapper = NetworkErrorMapper()
            val receiver = widgetReceiverBase as ObtaTroWidgetReceiver
            val ref = receiver.widget
            val definition = widgetReceiverBase.definition
            // Wraps the mapper, with arity 1, as the error handler passed to updateWidgetState.
            val errorHandler = SignCallbackFunction(mapper, 1)
            updateWidgetState(ref, context, definition, errorHandler)
        }
    }
}
