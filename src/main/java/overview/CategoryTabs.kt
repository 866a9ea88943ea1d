/*
 * Shows the category tabs as a horizontal LazyRow with a surface background and a test tag. The
 * selected-index provider, haptics, the pre-scroll flag and the shared list state go to a
 * ListScrollCoroutine that is started once. Row content is built by LazyListContent.
 */
package overview

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import com.meltatec.util.entity.logging.LoggableItem
import app.ui2.AppTheme

@Composable
fun CategoryTab(
    selectedIndex: () -> Int,
    categoryTabList: () -> List<LoggableItem<String>>,
    onClickTab: (Int, LoggableItem<String>) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    needPreScrolling: Boolean = true,
) {
    val hapticFeedback = LocalHapticFeedback.current
    val modifierMerged = modifier
        .testTag("카테고리 리스트")
        .background(
            color = AppTheme.getSemanticColor().surface,
        )
    val animationEffect = ListScrollCoroutine(
        scrollToIndex = selectedIndex,
        animationEnabled = needPreScrolling,
        hapticFeedback = hapticFeedback,
        listState = listState,
    )
    // Keyed on Unit, this effect starts once per entry into composition. It is not restarted when
    // needPreScrolling or the index provider change, so it keeps the instance built on the first
    // composition.
    LaunchedEffect(Unit) { animationEffect.invoke() }

    // Callers that pass new lambda instances on each recomposition cause this content to be
    // rebuilt every time.
    val content = remember(selectedIndex, categoryTabList, onClickTab) {
        LazyListContent(categoryTabList, onClickTab, selectedIndex)
    }
    LazyRow(
        modifier = modifierMerged,
        state = listState,
        content = content,
    )
}
