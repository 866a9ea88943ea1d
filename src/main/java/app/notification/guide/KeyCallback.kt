/*
 * Suspend callback that hands the guide's key to the given handler each time it is invoked.
 */
package app.notification.guide

import com.meltatec.feature.ably.domain.dto.component.item.NotificationGuide

class KeyCallback(private val onKey: (String) -> Unit, private val guide: NotificationGuide) :
    suspend () -> Unit {
    override suspend fun invoke() {
        onKey(guide.key)
    }
}
