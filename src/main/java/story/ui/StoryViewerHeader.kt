/*
 * Lays out the story viewer's top bar: a left cluster with the uploader avatar, name, relative
 * time and an optional market-home row, and a right cluster with an optional more icon and a close
 * button. Clicks only invoke the caller's lambdas, so the header keeps no state of its own.
 * showMarketHomeEntry both adds the market-home row and redirects taps on the name column from the
 * profile callback to the market callback.
 */
package story.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTypography
import app.ui2.NavigationButtons
import com.garlatec.android.R

/**
 * 스토리 뷰어 공용 헤더.
 *
 * @param profileName 스토리업로더 이름.
 * @param uploaderImage 스토리업로더 이미지 url.
 * @param relativeTime 상대 시간 '3시간전'
 * @param onClickClose 닫기 버튼 클릭.
 * @param onClickProfile 프로필 클릭. 마켓홈 진입 x 프로필 클릭.
 * @param onClickMarket 마켓홈 진입.
 * @param showMarketHomeEntry 마켓홈으로 진입하는 아이콘을 보여준다.
 */
@Composable
fun StoryViewerHeader(
    profileName: String,
    uploaderImage: String?,
    relativeTime: String,
    onClickClose: () -> Unit,
    onClickProfile: () -> Unit,
    onClickMarket: () -> Unit,
    modifier: Modifier = Modifier,
    showMarketHomeEntry: Boolean,
    onClickMore: (() -> Unit)?,
) {
    // SpaceBetween pushes the two clusters to opposite edges; the padding comes after
    // fillMaxWidth, so it insets the content inside the full width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar slot is a fixed 32 dp tap target that opens the profile even when no
            // image URL is given.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clickableThrottle(false) {
                        onClickProfile()
                    },
            ) {
                // With a null URL no image is emitted, leaving a blank but still clickable square
                // that keeps the layout stable.
                uploaderImage?.let {
                    AsyncImage(
                        model = uploaderImage,
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape),
                    )
                }
            }
            Column(
                modifier = Modifier.clickableThrottle(false) {
                    // Example: with showMarketHomeEntry true, tapping the name calls
                    // onClickMarket; with false it falls back to onClickProfile, the same callback
                    // as the avatar.
                    if (showMarketHomeEntry) onClickMarket() else onClickProfile()
                },
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = profileName,
                        style = AppTypography.subtitle1,
                        color = Color.White,
                    )
                    Text(
                        text = relativeTime,
                        style = AppTypography.caption1,
                        color = Color.White,
                    )
                }
                if (showMarketHomeEntry) MarketHomeEntry()
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passing null for onClickMore hides the icon entirely instead of showing an inert
            // one; the close button is always shown.
            if (onClickMore != null) {
                // Padding sits after the click modifier and before size, so the 4 dp ring around
                // the 24 dp glyph is part of the tap area, giving a 32 dp target.
                Icon(
                    painter = painterResource(R.drawable.icon_more),
                    contentDescription = "더보기",
                    modifier = Modifier
                        .clickableThrottle(false) { onClickMore() }
                        .padding(4.dp)
                        .size(24.dp),
                    tint = Color.White,
                )
            }
            // The close button takes onClickClose directly as its onClick rather than through
            // clickableThrottle.
            NavigationButtons.ThemedButton(
                modifier = Modifier.size(24.dp),
                onClick = onClickClose,
            )
        }
    }
}

/**
 * Non-clickable label row of a 12 dp icon, fixed text and a 10 dp chevron, 2 dp apart; taps reach
 * it only through the enclosing column's click handler.
 */
@Composable
fun MarketHomeEntry(modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_story_market_home),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color.White,
        )
        Text(
            text = "마켓홈",
            color = Color.White,
            style = AppTypography.body2,
        )
        Icon(
            painter = painterResource(R.drawable.icon_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = Color.White,
        )
    }
}
