package overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Shared item content for the overview lists.
 */
internal object OverviewPlaceholders {
    /**
     * Created once, so every list reuses the same lambda instance.
     */
    val emptyItemContent: @Composable LazyItemScope.() -> Unit = {
        EmptyItemContent(this)
    }
}
