/*
 * Draws each sorting row from an index into sortingItems. A selected row gets accent color, bold
 * body1 text and a 20 dp check icon, while other rows use primary color and plain body1. Taps go
 * through a remembered SortingItemClickAction handed to clickableThrottle.
 */
package app.ui.section2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem
import io.sentry.compose.SentryModifier.sentryTag

/** One row of the sorting sheet: the option's text, marked when it is the selected option. */
class SortingItemRow(
    val sortingItems: List<SortingItem>,
    val selectedText: String,
    val onClickItem: (SortingItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within sortingItems. SortingItemsContent passes indices below
        // sortingList.size, and it builds this row from that same list.
        val sortingItem = sortingItems[index]
        // Selection uses exact, case-sensitive text equality. Two options with the same text are
        // both shown selected, and a selectedText that matches none leaves every row plain.
        val selected = selectedText == sortingItem.text
        // Reuse the click action unless the callback or the item changed.
        val action = remember(onClickItem, sortingItem) { SortingItemClickAction(onClickItem, sortingItem) }
        // The row is at least 48 dp tall. Because clickableThrottle comes before the 20 dp
        // horizontal and 12 dp vertical padding, the tap area covers the padding too.
        Row(
            modifier = Modifier
                .sentryTag("<anonymous>")
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .clickableThrottle { action() }
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = sortingItem.text,
                modifier = Modifier.weight(1f),
                color = if (selected) AppTheme.semanticColor.textAccent else AppTheme.semanticColor.textPrimary,
                style = if (selected) AppTypography.body1.copy(fontWeight = FontWeight.Bold) else AppTypography.body1,
            )
            if (selected) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_check),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppTheme.semanticColor.textAccent,
                )
            }
        }
    }
}
