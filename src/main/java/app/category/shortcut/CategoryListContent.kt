package app.category.shortcut

import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.item.ShortCut
import com.meltatec.util.entity.logging.LoggableItem
import designsystem.AppTheme
import app.ui.ChunkedGrid
import io.sentry.compose.SentryModifier
import l2.d2_2
import o1.j0_2
import o2.j_2
import o2.x3_2

class CategoryListContent(
    val items: List<LoggableItem<ShortCut>>,
    val onItemClick: (LoggableItem<ShortCut>) -> Unit,
    val expandedIndex: x3_2<Int>
) : Function3<j0_2, j_2, Int, Unit> {
    override fun invoke(animatedVisibilityScope: j0_2, composer: j_2, changed: Int) {
        val dividerModifier = SentryModifier.a("ExpandableCategoryList")
        // The divider is emitted first, ahead of the grid.
        d2_2.a(dividerModifier, AppTheme.semanticColors(composer).dividerColor, 0.0f, 0.0f, composer, 0, 13)

        val paddingModifier = androidx.compose.foundation.layout.f_2.g(Modifier, 16f, 4f)
        val gridModifier = SentryModifier.a("ExpandableCategoryList").then(paddingModifier)
        // expandedIndex is passed as the holder, not its value, so each item reads the current
        // count when it renders.
        val itemContent = w2.c_2.c(904724620, ShortCutItemRenderer(onItemClick, expandedIndex), composer)
        ChunkedGrid.Grid(items, gridModifier, 32, 0, 0, itemContent, composer, 200112, 16)
    }
}
