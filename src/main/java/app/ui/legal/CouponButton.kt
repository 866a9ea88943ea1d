package app.ui.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.shape.TripleCornerShape
import app.delivery.ui3.CouponButtonDefaults

/**
 * Both the TripleCornerShape notch and the icon area's width come from depth, so the notch stays at the
 * icon area's edge for any value.
 */
@Composable
fun CouponButton(
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    depth: Dp = 48.dp,
    background: Color = AppTheme.colors.primary,
    contentColor: Color = AppColors.WhiteFeverGrey0,
) {
    // The icon always comes from CouponButtonDefaults; no parameter replaces it.
    val iconContent: @Composable BoxScope.() -> Unit = CouponButtonDefaults.icon
    // The border is applied before the clip and so is not clipped. The surface background and the
    // click feedback come after it and stay inside the coupon shape.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .heightIn(min = 50.dp)
            // outline and clip share the coupon shape, notched at the icon area's edge
            .border(1.dp, background, TripleCornerShape(8.dp, 4.dp, depth))
            .clip(TripleCornerShape(8.dp, 4.dp, depth))
            .background(AppTheme.colors.surface)
            .clickableThrottle(true, onClick),
    ) {
        // Weight 1f gives the content all leftover width, keeping the divider and icon area pinned
        // to the end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            content()
        }

        // vertical divider between the content and the icon area
        Box(modifier = Modifier.size(1.dp, 16.dp).background(contentColor))

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.width(depth),
        ) {
            iconContent()
        }
    }
}
