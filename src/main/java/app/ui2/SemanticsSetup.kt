package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Holds no state, so one remembered instance serves every recomposition.
 */
class SemanticsSetup : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        h4.a0_2.a(semantics)
    }
}
