/*
 * Sets the toggle's test tag from the badge key and its role from the badge, and takes its
 * selected state from isOn, which is read each time the semantics block runs.
 */
package app.filter.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag

// Lambda for semantics configuration
class DeliveryToggleSemantics(
    private val badge: DeliveryBadge,
    private val isOn: () -> Boolean
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "delivery-toggle/${badge.key}/"
        semantics.role = badge.role
        semantics.selected = isOn()
    }
}
