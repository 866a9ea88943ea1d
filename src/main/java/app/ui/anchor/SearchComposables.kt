/*
 * Builds the image search button and a hint balloon that can float over it in a popup.
 * BalloonDialog uses hasVisibility to decide whether to attach the popup through the button's
 * modifier. It then always draws ImageSearchButton with the caller's search action. Tapping the
 * balloon only dismisses it.
 */
package app.ui.anchor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.garlatec.android.R
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui.clickableThrottle
import balloon.BalloonArrow
import app.shape.BalloonPopupFactory

@Composable
fun ImageSearchButton(
    modifier: Modifier,
    onClickSearch: () -> Unit
) {
    // The click is attached before padding, so the 12 dp start and 8 dp end gaps also respond to
    // taps.
    Box(
        modifier = modifier
            .clickableThrottle(false, onClick = onClickSearch)
            .fillMaxWidth()
            .padding(start = 12.dp, end = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_camera_fill),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppTheme.semanticColor.searchButtonContent
            )
            Text(
                text = "검색",
                color = AppTheme.semanticColor.searchButtonContent,
                style = AppTypography.body1
            )
        }
    }
}

@Composable
internal fun BalloonDialog(
    hasVisibility: Boolean,
    onDismiss: () -> Unit,
    onClickSearch: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The Popup is composed inside a composed modifier whose lambda returns a bare Modifier, so
    // the chain gains no layout or drawing effect.
    val actualModifier = if (hasVisibility) {
        modifier.composed {
            Popup(onDismissRequest = onDismiss) {
                // The balloon's click goes to onDismiss, not onClickSearch, so tapping it closes
                // the hint without searching. An arrowOffset of 0 dp leaves the arrow centred.
                SearchBalloonContent(
                    arrowOffset = 0.dp,
                    onClickSearch = onDismiss,
                    modifier = Modifier
                )
            }
            Modifier
        }
    } else {
        modifier
    }


    ImageSearchButton(
        modifier = actualModifier,
        onClickSearch = onClickSearch
    )
}


@Composable
fun SearchBalloonContent(arrowOffset: Dp, onClickSearch: () -> Unit, modifier: Modifier) {
    // Callers move the arrow only through arrowOffset, applied from the horizontal centre.
    val shape = BalloonPopupFactory.create(
        8.dp,
        10.dp,
        8.dp,
        BalloonArrow.BalloonPopupOffset(
            alignment = Alignment.CenterHorizontally,
            offset = arrowOffset
        )
    )
    // Clip comes before background and click, so both follow the balloon outline. The two top
    // paddings add up, giving 17 dp above the text and 9 dp below.
    Row(
        modifier = modifier
            .clip(shape)
            .background(color = AppTheme.semanticColor.balloonBackground)
            .clickableThrottle(false, onClick = onClickSearch)
            .padding(top = 8.dp)
            .padding(
                horizontal = 11.dp,
                vertical = 9.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "마음에 드는 상품과\n비슷한 상품을 찾아 보세요",
            color = AppTheme.semanticColor.balloonContent,
            style = AppTypography.body2
        )
        // The icon has no click of its own; the row's click covers it.
        Icon(painter = painterResource(id = R.drawable.icon_delete),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.semanticColor.balloonContent)
    }
}
