/*
 * Shows the floating filter toggle only while both the scroll-position flag and the open-search
 * flag are true, and draws FilterToggleContent inside it.
 */
package app.search.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.meltatec.feature.ably.domain.dto.component.meta.FloatingFilterToggle

@Composable
internal fun FilterToggleAnimation(
    visibleInScrollPositionFlow: State<Boolean>,
    visibleInOpenSearchFlow: State<Boolean>,
    filterToggle: FloatingFilterToggle,
    viewModel: SearchResultFragment,
    selectedQueryFlow: State<Boolean>,
) {
    AnimatedVisibility(
        visible = visibleInScrollPositionFlow.value && visibleInOpenSearchFlow.value,
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 300),
            initialOffsetY = { fullHeight -> fullHeight },
        ),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 300),
            targetOffsetY = { fullHeight -> fullHeight },
        ),
    ) {
        // selectedQueryFlow is passed as the content's visible state, which the content uses as
        // the toggle's checked state.
        with(FilterToggleContent(filterToggle, viewModel, selectedQueryFlow)) {
            Content()
        }
    }
}
