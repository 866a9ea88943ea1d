/*
 * Renders the market category filter button from the item read through the provider, using the
 * category string when the item has no name, and reports index 0 on each throttled click.
 */
package app.filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import app.ui.clickableThrottle
import app.ui2.BorderedButton
import com.garlatec.android.R

class CategoryFilterItemContent(
    private val itemProvider: () -> CategoryFilterItem,
    private val onIndexSelected: (Int) -> Unit
) {

    @Composable
    fun Content() {
        val item = itemProvider()
        val title = item.name ?: stringResource(R.string.category)
        // Any sno other than -1L shows the button as selected; only -1L leaves it unselected.
        val isSelected = item.sno != -1L
        val modifier = Modifier.testTag("마켓카테고리필터").clickableThrottle(true, remember(onIndexSelected) {
            SelectFirstIndexLambda(onIndexSelected)
        })
        BorderedButton(
            selected = isSelected,
            modifier = modifier,
            text = title,
            trailingIcon = ChevronIconLambdas.chevronIconSmall)
    }
}
