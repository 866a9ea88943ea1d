/*
 * Draws the home search bar: a 40dp rounded row with single-line text and a search icon. Its
 * background fades toward the overlay color as the top bar tint progresses. Taps on the icon area
 * go to onClickIcon, and taps anywhere else go to onClick.
 */
package app.home.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.suspendClickable
import app.ui2.AppTheme

@Composable
fun HomeSearchBarLayout(
    text: String,
    onClick: () -> Unit,
    onClickIcon: () -> Unit,
    modifier: Modifier,
    tint: HomeTopBarTint?,
) {
    // The fraction is 0 when there is no tint background, so the plain search bar color shows.
    // With progress 0.5, the color sits halfway toward the 0.8-alpha overlay, and alpha is blended
    // too. The click handler comes before height, so it covers the whole 40dp row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                // 틴트가 있으면 진행도만큼 배경색을 오버레이 색으로 섞는다
                color = lerp(
                    AppTheme.semanticColor.searchBarBackground,
                    AppTheme.semanticColor.tintOverlay.copy(alpha = 0.8f),
                    if (tint?.background == null) 0f else tint.progress,
                ),
                shape = RoundedCornerShape(4.dp),
            )
            .testTag("\uac80\uc0c9\ud544\ub4dc")
            .suspendClickable(false) { onClick() }
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text whatever width the 40dp icon box leaves over, and text that is
        // too long ends with an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            color = AppTheme.semanticColor.searchBarContent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.searchBarText,
        )
        // This box's own handler sends taps to onClickIcon instead of the row's onClick.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(40.dp)
                .suspendClickable(false) { onClickIcon() },
        ) {
            Icon(
                painter = painterResource(R.drawable.icon_search),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(20.dp),
                tint = AppTheme.semanticColor.searchBarContent,
            )
        }
    }
}
