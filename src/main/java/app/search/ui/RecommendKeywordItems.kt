/*
 * Draws the buttons spaced 8 dp apart, and each button calls the click callback with its own
 * Recommend entry.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.BorderedButton
import app.ui2.ThemeColors
import app.ui.suspendClickable
import com.meltatec.feature.ably.domain.dto.SearchKeyword

// One row of recommended keyword buttons for the row at the given index.
class RecommendKeywordItems(
    private val keywords: List<List<SearchKeyword.Recommend>>,
    private val onClickKeyword: (SearchKeyword.Recommend) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The index must be within keywords, and an empty inner list draws an empty row.
            for (recommend in keywords[index]) {
                // The colors do not depend on the keyword, so every button in the row gets the
                // same chip background and accent.
                val colors = ThemeColors.colorsOf(
                    AppColors.chipBackground,
                    AppColors.chipAccent,
                    AppColors.chipAccent
                )
                BorderedButton(
                    true,
                    modifier = Modifier
                        .height(36.dp)
                        .suspendClickable(true) { onClickKeyword(recommend) },
                    text = recommend.keyword,
                    colors = colors
                )
            }
        }
    }
}
