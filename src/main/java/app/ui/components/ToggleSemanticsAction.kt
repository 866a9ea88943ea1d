/*
 * Semantics block object that tags a toggle as headline-toggle and reports its checked flag as the
 * selected property.
 */
package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag

class ToggleSemanticsAction(
    val checked: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            testTag = "headline-toggle"
            selected = checked
        }
    }
}
