package app.delivery.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block whose flag is fixed at construction, so each value needs its own instance.
 */
class BooleanSemanticsApplier(@JvmField val enabled: Boolean) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(value: SemanticsPropertyReceiver) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.g(value, enabled)
        androidx.compose.ui.semantics.SemanticsPropertiesKt.h(value, "마켓즐겨찾기")
    }
}
