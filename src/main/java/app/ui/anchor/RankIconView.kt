/*
 * Maps a ranking change state to a matching drawable and theme tint, and draws them as one icon.
 */
package app.ui.anchor

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.meltatec.feature.ably.domain.dto.RankState
import com.garlatec.android.R
import app.ui2.AppTheme

@Composable
fun RankIcon(
    rankState: RankState,
    modifier: Modifier = Modifier
) {
    // Both when expressions have no else branch, so a new RankState value needs a branch in each.
    val icon = when (rankState) {
        RankState.STAY -> painterResource(id = R.drawable.icon_ranking_normal_simple)
        RankState.UP -> painterResource(id = R.drawable.icon_ranking_up_simple)
        RankState.DOWN -> painterResource(id = R.drawable.icon_ranking_down_simple)
    }
    val tint = when (rankState) {
        RankState.STAY -> AppTheme.semanticColor.rankStay
        RankState.UP -> AppTheme.semanticColor.rankUp
        RankState.DOWN -> AppTheme.semanticColor.rankDown
    }

    Icon(
        painter = icon,
        contentDescription = "인기 검색어 변동 아이콘",
        modifier = modifier,
        tint = tint
    )
}
