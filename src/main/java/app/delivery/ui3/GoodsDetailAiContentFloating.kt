/*
 * Renders a floating bar with rounded corners and a translucent black background, holding an icon,
 * a one-line call to action and a close button. A tap anywhere on the bar calls onClick through a
 * throttled click handler. The close box has its own throttled handler, which calls onClose. The
 * caller's modifier starts the chain, so its placement and constraints apply before the bar's own
 * styling.
 */
package app.delivery.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.Text
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui.clickableThrottle
import com.garlatec.android.R

@Composable
fun GoodsDetailAiContentFloating(onClick: () -> Unit, onClose: () -> Unit, modifier: Modifier) {
    // Clip comes before background so the translucent fill follows the 12 dp corners, and padding
    // comes after the clickable so the whole padded area reacts to taps. The start padding is 16
    // dp and the other sides are 4 dp, which leaves the 44 dp close box close to the end edge.
    Row(modifier = modifier.fillMaxWidth(1f).clip(RoundedCornerShape(12.dp)).background(AppColors.Black.copy(alpha = 0.8f)).clickableThrottle(true, onClick).padding(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(R.drawable.icon_ai_content_draft), contentDescription = null, modifier = Modifier.size(24.dp))
        // Weight 1 lets the text take whatever width remains between the fixed 24 dp icon and the
        // 44 dp close box.
        Text(modifier = Modifier.weight(1f), text = "이 상품으로 콘텐츠 초안 만들기", color = AppTheme.semanticColor.textColor, style = AppTypography.button)
        // The 44 dp box gives the 20 dp close icon a larger touch target than the icon itself.
        Box(modifier = Modifier.size(44.dp).clickableThrottle(true, onClose), contentAlignment = Alignment.Center) {
            Icon(modifier = Modifier.size(20.dp), painter = painterResource(R.drawable.icon_close), contentDescription = null, tint = AppTheme.semanticColor.textColor)
        }
    }
}
