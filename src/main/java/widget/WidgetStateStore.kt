package widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.widget.action.model.WidgetAction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Which of the app's home-screen widgets are placed, for the widget receivers, the widget splash
 * screen and the app's start. [init] gives it the application context (at app start); until then
 * no widget counts as placed. [load] reads the placed ids again; [awaitReady] waits for the first
 * load. A change of the signed-in user, or the app's start, asks every placed widget to update,
 * and each widget reloads what it shows for the current user.
 */
object WidgetStateStore {

    /** The receiver of each kind of widget (every kind but All). */
    private val receivers = mapOf(
        WidgetAction.ObtaTro to "com.garlatec.android.widget.feature.obtatro.ObtaTroWidgetReceiver",
    )

    private var appContext: Context? = null

    private val ready = CompletableDeferred<Unit>()

    private val widgetIdsState = MutableStateFlow<Map<WidgetAction, IntArray>>(emptyMap())

    /** The placed widget ids of each kind, as of the last [load]. */
    val widgetIds: StateFlow<Map<WidgetAction, IntArray>> = widgetIdsState.asStateFlow()

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Reads the placed widgets from the widget manager; with no context yet, none are placed. */
    suspend fun load() {
        val context = appContext
        widgetIdsState.value = if (context == null) {
            emptyMap()
        } else {
            val manager = AppWidgetManager.getInstance(context)
            receivers.mapValues { (_, receiver) ->
                manager.getAppWidgetIds(ComponentName(context.packageName, receiver)) ?: IntArray(0)
            }
        }
        ready.complete(Unit)
    }

    /** Returns once the placed widgets have been read at least once. */
    suspend fun awaitReady() {
        ready.await()
    }

    /** At the app's start: reads the placed widgets and asks each of them to update. */
    suspend fun syncWidgetStates() {
        load()
        requestUpdates()
    }

    /** The signed-in user may have changed: the placed widgets update for the current user. */
    suspend fun updateWidgetAuthState() {
        load()
        requestUpdates()
    }

    private fun requestUpdates() {
        val context = appContext ?: return
        widgetIdsState.value.forEach { (kind, ids) ->
            if (ids.isEmpty()) return@forEach
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(ComponentName(context.packageName, receivers.getValue(kind)))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
    }
}
