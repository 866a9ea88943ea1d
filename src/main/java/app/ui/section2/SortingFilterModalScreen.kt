package app.ui.section2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem
import io.sentry.compose.SentryModifier.sentryTag

/**
 * The sorting sheet: one row per sorting option inside a sheet with rounded top corners; the row
 * whose text equals [selectedItemText] is marked selected, and a tap on a row reports its item.
 */
@Composable
fun SortingFilterModalScreen(
    selectedItemText: String,
    sortingList: List<SortingItem>,
    onClickItem: (SortingItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .sentryTag("SortingFilterModalScreen")
            .then(
                modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(AppTheme.semanticColor.background, RectangleShape),
            ),
    ) {
        // The list content is rebuilt only when the options, the selection or the callback change.
        val content = remember(sortingList, selectedItemText, onClickItem) {
            SortingItemsContent(sortingList, selectedItemText, onClickItem)
        }
        LazyColumn(
            modifier = Modifier
                .sentryTag("SortingFilterModalScreen")
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp),
            content = content,
        )
    }
}
