/*
 * Applies a fixed test tag and content description to a semantics node and marks it selected
 * exactly when enabled is true.
 */
package app.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag

class DeliveryToggleAction(private val enabled : Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {

        receiver.testTag = "delivery-toggle/today/"
        receiver.contentDescription = "오늘출발"
        receiver.selected = enabled
    }
}
