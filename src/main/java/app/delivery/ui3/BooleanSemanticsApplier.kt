/*
 * Sets accessibility semantics on a node: the selected state mirrors the constructor flag, and a
 * fixed content description is always attached.
 */
package app.delivery.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.contentDescription

class BooleanSemanticsApplier(@JvmField val enabled: Boolean) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(value: SemanticsPropertyReceiver) {
        value.selected = enabled
        value.contentDescription = "마켓즐겨찾기"
    }
}
