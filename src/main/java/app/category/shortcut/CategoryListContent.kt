/*
 * Renders the body of an animated-visibility block in the expandable category list. It emits a
 * themed call tagged for Sentry, then lays the shortcut items out with ChunkedGrid. Each cell is
 * drawn by a ShortCutItemRenderer that shares this class's click callback and expandedIndex state.
 */
package app.category.shortcut

import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.item.ShortCut
import com.meltatec.util.entity.logging.LoggableItem
import app.ui2.AppTheme
import app.ui.ChunkedGrid
import io.sentry.compose.SentryModifier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import io.sentry.compose.SentryModifier.sentryTag

class CategoryListContent(
    val items: List<LoggableItem<ShortCut>>,
    val onItemClick: (LoggableItem<ShortCut>) -> Unit,
    val expandedIndex: State<Int>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val dividerModifier = Modifier.sentryTag("ExpandableCategoryList")
        // The divider colour is read from AppTheme's semantic colours through the current
        // composer.
        DividerKt.a(dividerModifier, AppTheme.semanticColors(composer).dividerColor, 0.0f, 0.0f, composer, 0, 13)

        val paddingModifier = Modifier.padding(horizontal = Dp(16f), vertical = Dp(4f))
        val gridModifier = Modifier.sentryTag("ExpandableCategoryList").then(paddingModifier)
        // The renderer is wrapped in a remembered composable lambda under a fixed key, so
        // recompositions reuse one lambda instance for every cell the grid requests.
        val itemContent = androidx.compose.runtime.internal.rememberComposableLambda(904724620, ShortCutItemRenderer(onItemClick, expandedIndex), composer)
        ChunkedGrid.Grid(items, gridModifier, 32, 0, 0, itemContent, composer, 200112, 16)
    }
}
