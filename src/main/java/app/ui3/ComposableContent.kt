/*
 * Callable wrapper that renders ComponentListContent for a ComponentListFragment and
 * LazyListState, with the EventHub provided as LocalBalloonState.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui2.EventHub
import app.ui2.LocalBalloonState
import androidx.compose.foundation.lazy.LazyListState

class ComposableContent(
    private val theme: EventHub,
    private val screenState: ComponentListFragment,
    private val navHost: LazyListState
) {

    /**
     * The operator invoke lets an instance be called like a composable, scoping LocalBalloonState
     * to this subtree only.
     */
    @Composable
    operator fun invoke() = CompositionLocalProvider(
        LocalBalloonState provides theme
    ) {
        ComponentListContent(
            content = screenState,
            listState = navHost
        )
    }
}
