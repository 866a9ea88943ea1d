/*
 * Builds a Glance click action that broadcasts the given update action to the widget action
 * receiver.
 */
package app.widget.action

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.LocalContext
import app.widget.action.model.UpdateAction
import androidx.glance.action.Action
import androidx.glance.appwidget.action.actionSendBroadcast
import com.garlatec.android.widget.action.center.WidgetActionReceiver

@Composable
fun createWidgetActionIntent(action: UpdateAction): Action {
    val context = LocalContext.current
    val intent = Intent(context, WidgetActionReceiver::class.java).apply {
        data = Uri.parse("ablywidget://internal/혜택 홈 업데이트")
        // This key must match the one the dispatcher reads back, or the action is silently
        // dropped.
        putExtra("widget_action_extra", action)
    }
    return actionSendBroadcast(intent)
}
