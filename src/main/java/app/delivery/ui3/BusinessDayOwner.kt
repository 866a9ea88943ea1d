package app.delivery.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Applies semantics on each invocation; a changed selection needs a new instance.
 */
internal class BusinessDayOwner(
    private val selected: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.g(receiver, selected)
        androidx.compose.ui.semantics.SemanticsPropertiesKt.h(receiver, "\ucc1c\ud558\uae30")
    }
}
