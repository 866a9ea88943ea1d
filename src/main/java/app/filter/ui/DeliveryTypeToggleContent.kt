/*
 * A semantics block for a delivery-type toggle. It sets a fixed test tag and content description,
 * and reads the selected state each time it runs.
 */
package app.filter.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag

class DeliveryTypeToggleContent(private val isSelectedProvider: () -> Boolean) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "delivery-toggle/today/"
        receiver.contentDescription = "오늘출발"
        // The provider is called here instead of capturing a Boolean, so the same instance reports
        // the latest selection.
        receiver.selected = isSelectedProvider()
    }
}
