/*
 * Builds the filter screen: FilterScreen collects the view model's items, enabled flag, result
 * count and selected index as lifecycle-aware state, keeps one list scroll state, and hands them
 * to FilterScreenContent inside a titled scaffold whose top-bar actions come from
 * scaffoldContents. Whenever the selected index changes, a coroutine scrolls the list to it.
 * BottomButtons draws a divider above a row holding a fixed-width initialize button and a filter
 * button that shows the result count.
 */
package compose.content2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.constants4.ScreenFilterViewModel
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import com.garlatec.android.R
import app.ui2.AppTopBarScaffold as AblyScaffold
import divider.BottomBarDivider
import app.ui.button.ButtonColor

@Composable
fun FilterScreen(
    viewModel: ScreenFilterViewModel,
    modifier: Modifier = Modifier
) {
    val itemsState = viewModel.items.collectAsStateWithLifecycle()
    val isEnabledState = viewModel.isEnabled.collectAsStateWithLifecycle()
    val countState = viewModel.count.collectAsStateWithLifecycle()
    val selectedState = viewModel.selected.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()

    // Keyed on the selected index, so each change cancels any pending scroll and starts a new one.
    // The State objects, not their values, are passed so the effect reads the item list as it
    // stands after its wait, and a null selection scrolls nowhere.
    LaunchedEffect(selectedState.value) {
        DebouncedFilterEffect(
            itemsState = itemsState,
            selectedState = selectedState,
            listState = listState
        )
    }

    AblyScaffold(
        title = stringResource(R.string.filter),
        actions = scaffoldContents,
        content = {
            FilterScreenContent(
                modifier = modifier,
                listState = listState,
                itemsState = itemsState,
                viewModel = viewModel,
                isEnabledState = isEnabledState,
                countState = countState
            )
        }
    )
}

/**
 * The enabled flag and the count arrive as lambdas, so the state reads happen here when the
 * buttons compose rather than in the caller.
 */
@Composable
fun BottomButtons(
    isEnabled: () -> Boolean,
    countProvider: () -> Int,
    onInitialize: () -> Unit,
    onFilter: () -> Unit,
    modifier: Modifier,
    size: PrimaryButtonStyle = PrimaryButtonStyle.Large,
) {
    Column(modifier = modifier) {
        BottomBarDivider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PrimaryButton(
                text = stringResource(R.string.initialize),
                style = size,
                color = ButtonColor.GRAY,
                onClick = onInitialize,
                modifier = Modifier.width(109.dp),
            )

            // Takes the width left over after the 109 dp button and the 8 dp gap, and formats the
            // count into its label.
            PrimaryButton(
                text = stringResource(R.string.filter_goods_result_button, countProvider()),
                style = size,
                color = ButtonColors2.GRAY,
                onClick = onFilter,
                modifier = Modifier.weight(1f),
                enabled = isEnabled()
            )
        }
    }
}
