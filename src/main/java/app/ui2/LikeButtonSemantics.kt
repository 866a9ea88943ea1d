/*
 * Semantics block for a like button: it sets a fixed Korean content description and a selected
 * flag.
 */
package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

class LikeButtonSemantics(
    @JvmField val isLiked: Function0<Boolean>,
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * isLiked is called each time the block runs, so selected reflects its value at that moment.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "좋아요 버튼"
        semantics.selected = isLiked.invoke()
    }
}
