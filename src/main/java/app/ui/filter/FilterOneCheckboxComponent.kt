package app.ui.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.filter.state2.OneCheckboxState
import app.assembly.BannerType
import app.factory.NestedScrollWrapper
import app.factory.LocalNestedScrollWrapper

object FilterOneCheckboxComponent {
    @Composable
    fun render(state: OneCheckboxState, modifier: Modifier = Modifier) {
        val nestedScrollWrapper = LocalNestedScrollWrapper.current
        // Remembered per state and wrapper, so visibility updates only when the states it reads
        // change.
        val derivedVisibility by remember(state) { derivedStateOf { isShown(state, nestedScrollWrapper) } }
        // Hiding shrinks the row vertically rather than removing it instantly.
        AnimatedVisibility(visible = derivedVisibility, enter = expandVertically(), exit = shrinkVertically(), content = {
            OneCheckboxContent(state)
        })
    }

    /**
     * A hide-on-scroll checkbox hides only while the list scrolls down away from its top with the
     * filter component as the first visible item; a list that gives no scroll wrapper keeps it shown.
     */
    private fun isShown(state: OneCheckboxState, scrollWrapper: NestedScrollWrapper?): Boolean {
        if (!state.oneCheckbox.item.isHideOnScroll || scrollWrapper == null) return true
        if (scrollWrapper.isScrollingUp.value || scrollWrapper.isAtTop.value) return true
        return scrollWrapper.listState.layoutInfo.visibleItemsInfo.firstOrNull()?.contentType != BannerType.Filter
    }
}
