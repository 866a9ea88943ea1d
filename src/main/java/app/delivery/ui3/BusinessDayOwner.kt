/*
 * Semantics block that marks a node as selected or not, from the constructor flag, and gives it a
 * fixed content description.
 */
package app.delivery.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.contentDescription

internal class BusinessDayOwner(
    private val selected: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = selected
        receiver.contentDescription = "\ucc1c\ud558\uae30"
    }
}
