/*
 * Composable icon that reads its tint from the current LocalColors palette and its dot color from
 * AppColors, and draws a 4 dp circular dot only when hasNotificationPermission is true.
 */
package app.ui2

import com.garlatec.android.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// Notification icon in a box, with a small dot drawn over it when the flag is set
class PreviewCampaignListener(
    @JvmField val hasNotificationPermission: Boolean,
) {

    @Composable
    operator fun invoke() {
        Box {
            // A null content description means accessibility services do not announce this icon.
            Icon(
                painterResource(R.drawable.icon_navigation_notification),
                null,
                tint = LocalColors.current.iconTint
            )
            // The dot is a second child of the Box, aligned TopEnd, so it sits over the icon's
            // corner without moving it. The Box still takes the icon's size.
            if (hasNotificationPermission) {
                Box(
                    Modifier.align(Alignment.TopEnd).size(4.dp)
                        .background(AppColors.badgeDot, CircleShape)
                )
            }
        }
    }
}
