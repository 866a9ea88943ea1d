/*
 * Renders the search button as a lazy list item; a click resets the list to its first item and
 * runs onClick.
 */
package compose.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.clickableThrottle
import app.ui2.BorderedButton
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * @param isSelected 버튼 선택 여부
 */
@Composable
internal fun LazyItemScope.SearchButtonItem(
    isSelected: Boolean,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    onClick: () -> Unit,
) {
    BorderedButton(
        selected = isSelected,
        modifier = Modifier.clickableThrottle(true) {
            // scrollToItem suspends, so it is launched in the given scope, and onClick below runs
            // right away without waiting for the jump to finish.
            coroutineScope.launch {
                listState.scrollToItem(index = 0)
            }
            onClick()
        },
        text = stringResource(id = R.string.search),
        trailingIcon = { CalvaNoComposables.searchIcon(it) },
    )
}
