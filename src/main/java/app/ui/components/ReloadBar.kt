/*
 * Shows a header title with a tappable reload icon, passing the icon to
 * HeaderComposables.HeaderTitle as its content slot.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import com.garlatec.android.R

/**
 * onClickReload is wired only to the icon; the title receives no click handler here.
 */
@Composable
fun ReloadBar(
    title: String,
    onClickReload: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The icon is 40dp, clipped to a circle before the click so the press indication is round,
    // then padded 6dp inside, which leaves the drawable 28dp.
    HeaderComposables.HeaderTitle(
        title = title,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        content = {
            Image(
                painter = painterResource(R.drawable.ic_reload),
                contentDescription = "리로드 버튼",
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickableThrottle(true) { onClickReload() }
                    .padding(6.dp)
            )
        }
    )
}
