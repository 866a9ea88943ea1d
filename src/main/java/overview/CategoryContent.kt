package overview

import ads.AdState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lifecycle.LifecycleEffect
import overviewstate.CategoryState
import app.ui2.AppTheme

@Composable
internal fun CategoryContent(
    state: CategoryState,
    adState: AdState,
    listState: LazyListState,
    modifier: Modifier = Modifier
) {
    // Keyed on state, so the derived read of categories is rebuilt only when a different state
    // object arrives.
    val categoryState = remember(state) { derivedStateOf { state.categories } }
    // Ads refresh when this effect runs, and the EmptyCallback return leaves no follow-up work.
    LifecycleEffect(Unit, null) {
        adState.refresh()
        EmptyCallback()
    }
    LazyColumn(
        modifier = modifier
            .background(AppTheme.colors.background),
        state = listState,
    ) {
        // Items come from the derived state, while the last-item check below reads
        // state.categories directly.
        itemsIndexed(categoryState.value) { index, item ->
            CategoryList(
                item = item,
                onClickCategory = state::onClickCategory,
                onClickSubCategory = state::onClickSubCategory,
                // Every category but the last keeps a 16dp gap below it
                modifier = if (index == state.categories.lastIndex) Modifier.fillMaxWidth()
                    .a()
                else Modifier.fillMaxWidth()
                    .padding(bottom = 16.dp)
            )
        }
    }
}
