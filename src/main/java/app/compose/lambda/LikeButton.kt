/*
 * Shows a heart banner button that reflects liked by swapping between the filled and the white
 * outline heart drawable, and forwards throttled taps to onClick.
 */
package app.compose.lambda

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.ui2.AppColors
import app.ui.clickableThrottle
import com.garlatec.android.R

@Composable
fun LikeButton(liked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Only the drawable depends on liked; size, tint and click handling stay the same in both
    // states, so toggling liked just swaps the painter.
    BannerStateHolder.Button(
        contentDescription = "좋아요",
        modifier = modifier.clickableThrottle(onClick = onClick),
        icon = {
            Icon(
                modifier = Modifier.size(28.dp),
                painter = painterResource(
                    if (liked) {
                        // Both drawables get the AppColors.heart tint, so the white outline variant
                        // is drawn in that colour too.
                        R.drawable.icon_heart_fill
                    } else {
                        R.drawable.icon_heart_regular_white
                    },
                ),
                contentDescription = null,
                tint = AppColors.heart,
            )
        },
    )
}
