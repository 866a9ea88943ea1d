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
import app.ui.local.LocalNestedScrollWrapper

object FilterOneCheckboxComponent {
    @Composable
    fun render(state: OneCheckboxState, modifier: Modifier = Modifier) {
        val nestedScrollWrapper = LocalNestedScrollWrapper.current
        // Remembered per state and wrapper, so visibility updates only when the states it reads
        // change.
        val derivedVisibility by remember(state) { derivedStateOf(CompleteSignInBlock(state, nestedScrollWrapper)) }
        // Hiding shrinks the row vertically rather than removing it instantly.
        AnimatedVisibility(visible = derivedVisibility, enter = expandVertically(), exit = shrinkVertically(), content = {
            OneCheckboxContent(state)
        })
    }
}
