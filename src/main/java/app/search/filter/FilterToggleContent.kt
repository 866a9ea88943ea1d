/*
 * Draws the floating filter toggle button and turns its clicks into selection updates on the
 * filter view model. The State passed in as visible is the toggle's selected state, and the button
 * uses it to show whether it is checked.
 */
package app.search.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.ui.FloatingFilterToggleButton
import com.meltatec.feature.ably.domain.dto.component.meta.FloatingFilterToggle

internal class FilterToggleContent(
    private val toggle: FloatingFilterToggle,
    private val viewModel: SearchResultFragment,
    private val visible: State<Boolean>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Reading the value during composition subscribes to it, so a change in selection
        // recomposes this and rebuilds the click lambda with the new state.
        val isVisible = visible.value
        // Every click sends the opposite of the current checked state with count = 1, so a click on
        // a selected toggle deselects it.
        val handleToggleClick = {
            val model = viewModel.filterViewModel
            model.updateSelectedQuery(
                filterQueryName = toggle.queryName,
                filterQueryValue = toggle.queryValue,
                selected = !isVisible,
                count = 1,
            )
        }

        FloatingFilterToggleButton(
            toggle = toggle,
            checked = isVisible,
            onClick = handleToggleClick,
            modifier = Modifier.padding(bottom = 16.dp),
        )
    }
}
