/*
 * Semantics block for a market like button that sets a fixed Korean description and a selected
 * flag.
 */
package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

class TodayDepartureLoader(
    @JvmField val isLikeSelected: Boolean,
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * isLikeSelected is fixed at construction, so selected changes only when a new block is built
     * with a new value.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "마켓 찜 버튼"
        semantics.selected = isLikeSelected
    }
}
