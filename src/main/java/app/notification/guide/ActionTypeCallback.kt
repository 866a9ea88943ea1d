/*
 * Wraps a guide and a handler as a suspend callback that passes the guide's action type when
 * invoked.
 */
package app.notification.guide

import com.meltatec.feature.ably.domain.dto.component.item.NotificationGuide

class ActionTypeCallback(private val onActionType: (NotificationGuide.Type) -> Unit, private val guide: NotificationGuide) :
    suspend () -> Unit {
    override suspend fun invoke() {
        onActionType(guide.actionType)
    }
}
