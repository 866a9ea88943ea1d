package overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.LoadingIndicator

/**
 * List item that shows a loading indicator.
 */
object EmptyItemContent {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The scope is unused; the indicator takes its default size.
        LoadingIndicator()
    }
}
