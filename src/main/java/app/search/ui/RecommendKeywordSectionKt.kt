package app.search.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.SearchKeyword

/**
 * Shows a titled section where each entry of the outer list becomes one row of recommended keyword
 * buttons. A click reports the tapped Recommend.
 */
@Composable
fun RecommendKeywordSection(
    recommendKeywordList: List<List<SearchKeyword.Recommend>>,
    onClickRecommendKeyword: (SearchKeyword.Recommend) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(bottom = 16.dp),
        content = {
            Text(
                text = "오늘출발 추천 키워드",
                modifier = Modifier.padding(16.dp),
                color = AppTheme.colors.text,
                style = AppTypography.title
            )
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                content = {
                    // The rows stack in one column that scrolls sideways with them (a lazy row
                    // can't be measured inside a horizontally scrolling Row).
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Each entry is one whole row of recommendations. A new
                        // RecommendKeywordItems is built for each row and invoked at once with
                        // that row's index.
                        recommendKeywordList.indices.forEach { index ->
                            RecommendKeywordItems(recommendKeywordList, onClickRecommendKeyword)(index)
                        }
                    }
                }
            )
        }
    )
}
