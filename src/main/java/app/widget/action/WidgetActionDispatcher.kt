/*
 * Turns widget actions, read from a broadcast intent or passed in directly, into effects: groups
 * expand recursively, update actions broadcast app-widget updates, extra actions log to the host's
 * tracker, and deeplinks open a view activity in a new task.
 */
package app.widget.action

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.action.ActionGroup
import app.action.DeeplinkAction
import app.action.ExtraAction
import app.widget.action.model.UpdateAction
import app.widget.action.model.WidgetAction
import app.widget.WidgetActionBase
import app.util2.toMap

object WidgetActionDispatcher {

    fun dispatchIntent(host: WidgetActionHost, context: Context, intent: Intent) {
        // The extra must be a WidgetActionBase; a missing extra or a value of any other type gives
        // null, and nothing is dispatched.
        val action = intent.extras?.get("widget_action_extra") as? WidgetActionBase
        action?.let { dispatchAction(host, it, context) }
    }

    fun dispatchAction(host: WidgetActionHost, action: WidgetActionBase, context: Context) {
        when (action) {
            is ActionGroup -> {
                // Nested actions run in list order through this same method, so a group may
                // contain other groups.
                action.actions.forEach { dispatchAction(host, it, context) }
            }
            is UpdateAction -> sendWidgetUpdates(context, action.widget)
            is ExtraAction -> {
                host.tracker.setScreenName(action.type.name)
                host.tracker.trackEventObject(
                    event = action.kind,
                    params = action.extras.toMap()
                )
            }
            is DeeplinkAction -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.deeplink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun sendWidgetUpdates(context: Context, widgetAction: WidgetAction?) {
        when (widgetAction) {
            null -> return
            WidgetAction.All -> {
                // All fans out to every other entry, skipping itself so that the recursion ends.
                WidgetAction.values()
                    .filter { it != WidgetAction.All }
                    .forEach { sendWidgetUpdates(context, it) }
            }
            WidgetAction.ObtaTro -> {
                // Named as WidgetStateStore names it: the receiver comes in with the widget's own files.
                val receiver = ComponentName(context.packageName, "com.garlatec.android.widget.feature.obtatro.ObtaTroWidgetReceiver")
                Intent().setComponent(receiver).apply {
                    action = "android.appwidget.action.APPWIDGET_UPDATE"
                    // The broadcast carries the ids of every widget instance bound to that
                    // receiver; when none is placed, the array is empty.
                    val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(
                        receiver
                    )
                    putExtra("appWidgetIds", ids)
                }.let {
                    context.sendBroadcast(it)
                }
            }
        }
    }
}
