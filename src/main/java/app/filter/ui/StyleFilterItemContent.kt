/*
 * Renders the style filter button from the current style list and reports index 1 on each
 * throttled click.
 */
package app.filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import app.ui.clickableThrottle
import app.ui2.BorderedButton
import com.garlatec.android.R

class StyleFilterItemContent(private val stylesProvider: () -> List<FilterStyle>, private val onIndexSelected: (Int) -> Unit) {

    @Composable
    fun Content() {
        val styles = stylesProvider()
        // When styles are selected, the title shows their count: with three styles,
        // style_filter_selected is formatted with 3. An empty list falls back to the plain style
        // string.
        val title = if (styles.isNotEmpty()) {
            stringResource(R.string.style_filter_selected, styles.size)
        } else {
            stringResource(R.string.style)
        }
        // Selection uses the same emptiness test as the title, so the label and the highlight
        // always agree.
        val isSelected = styles.isNotEmpty()
        val modifier = Modifier.testTag("마켓스타일필터").clickableThrottle(true, remember(onIndexSelected) {
            SelectSecondIndexLambda(onIndexSelected)
        })
        BorderedButton(
            selected = isSelected,
            modifier = modifier,
            text = title,
            trailingIcon = ChevronIconLambdas.chevronIconTiny)
    }
}
