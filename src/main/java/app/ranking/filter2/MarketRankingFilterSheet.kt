/*
 * Lays out a filter sheet inside a column: a dismissing header, an optional category section, an
 * optional style section, a divider and a reset/apply row. All state comes from provider lambdas
 * read during composition, and every choice goes back through callbacks, so the sheet keeps no
 * selection of its own. Categories are a single choice matched by sno, while styles form a set in
 * which each selected chip shows a close icon.
 */
package app.ranking.filter2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui.divider.PreviewSingleDivider
import app.ui2.BorderedButton
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import com.garlatec.android.R
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

class MarketRankingFilterSheet(
    private val onDismiss: () -> Unit,
    private val categoriesProvider: () -> List<CategoryFilterItem>,
    private val stylesProvider: () -> List<FilterStyle>,
    private val onReset: () -> Unit,
    private val onApply: () -> Unit,
    private val selectedCategoryProvider: () -> CategoryFilterItem?,
    private val onCategorySelected: (CategoryFilterItem) -> Unit,
    private val selectedStylesProvider: () -> Set<FilterStyle>,
    private val onStyleSelected: (FilterStyle) -> Unit
) {
    /**
     * Declared as a member extension on ColumnScope, so it can only be invoked where both a column
     * scope and this sheet instance are receivers.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // One tag is shared by the header, both sections, the divider and the button row.
        val tag = "MarketRankingFilterLayout"
        
        FilterHeader(
            modifier = Modifier.sentryTag(tag),
            onClick = onDismiss
        )

        val categories = categoriesProvider()
        // An empty list leaves out the whole section, title included.
        if (categories.isNotEmpty()) {
            FilterSection(
                title = "카테고리",
                modifier = Modifier.sentryTag(tag)
            ) {
                val selectedCategory = selectedCategoryProvider()
                // With nothing selected the left side is null, so only a category whose sno is
                // also null would show as selected; a null name falls back to the default label.
                categories.forEach { category ->
                    BorderedButton(
                        modifier = Modifier.clickableThrottle(enabled = true, onClick = {
                            onCategorySelected(category)
                        }),
                        text = category.name ?: "전체",
                        selected = selectedCategory?.sno == category.sno
                    )
                }
            }
        }

        val styles = stylesProvider()
        if (styles.isNotEmpty()) {
            FilterSection(
                title = "스타일",
                modifier = Modifier.sentryTag(tag)
            ) {
                // Membership is checked with the style's equals against the set read here.
                val selectedStyles = selectedStylesProvider()
                styles.forEach { style ->
                    val isSelected = selectedStyles.contains(style)
                    // The trailing slot receives a tint from BorderedButton as `it`, which the
                    // icon reuses.
                    BorderedButton(
                        modifier = Modifier.clickableThrottle(enabled = true, onClick = {
                            onStyleSelected(style)
                        }),
                        text = style.name,
                        selected = isSelected,
                        trailingIcon = {
                            if (isSelected) {
                                // A 15dp close icon with no content description is drawn only for
                                // selected styles.
                                Icon(
                                    modifier = Modifier.sentryTag("<anonymous>").then(Modifier.size(15.dp)),
                                    painter = painterResource(R.drawable.icon_close),
                                    contentDescription = null,
                                    tint = it
                                )
                            }
                        }
                    )
                }
            }
        }

        PreviewSingleDivider(
            modifier = Modifier.sentryTag(tag)
        )

        // The first button resets and the second applies.
        ButtonRow(
            onFirst = onReset,
            onSecond = onApply,
            modifier = Modifier.sentryTag(tag)
        )
    }
}
