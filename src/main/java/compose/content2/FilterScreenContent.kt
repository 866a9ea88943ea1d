/*
 * Lays out the screen body as a column in which the lazy list takes all the height the bottom
 * buttons leave, scrolling with the state shared with FilterScreen. The caller's modifier goes
 * only to the list, while the buttons get a white full-width background. Initialize and filter
 * clicks go straight to the view model, and the enabled flag and count are passed as lambdas that
 * read the collected states.
 */
package compose.content2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.constants4.FilterKey
import app.constants4.ScreenFilterViewModel
import viewitem.ViewItem

@Composable
fun FilterScreenContent(
    modifier: Modifier,
    listState: LazyListState,
    itemsState: State<List<ViewItem<FilterKey, *>>>,
    viewModel: ScreenFilterViewModel,
    isEnabledState: State<Boolean>,
    countState: State<Int>
) {
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = modifier.weight(1f),
            state = listState,
            content = FilterListContent(itemsState, viewModel)
        )

        BottomButtons(
            isEnabled = { isEnabledState.value },
            countProvider = { countState.value },
            onInitialize = viewModel::onClickInitialize,
            onFilter = viewModel::onClickApplyOrBack,
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
        )
    }
}
