/*
 * Draws one flow-row line of label text: an optional red prefix, then the main text cut to a
 * single line with an ellipsis, then an optional fixed-width icon aligned by baseline.
 */
package app.goods.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui2.AppColors
import app.ui2.AppTypography

@Composable
fun FlowRowScope.GoodsLabelContent(
    label: String?,
    text: String,
    showIcon: Boolean
) {
    // A null label leaves out both the prefix and its 4dp end padding.
    label?.let {
        Text(
            text = it,
            modifier = Modifier.padding(end = 4.dp),
            color = AppColors.Red300,
            style = AppTypography.subtitle1
        )
    }
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.subtitle1
    )
    // The icon has no content description, so accessibility services skip it. Its width is fixed
    // at 42dp whatever the text length.
    if (showIcon) {
        Image(
            painter = painterResource(R.drawable.icon_today_text_compact),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp).width(42.dp).alignByBaseline()
        )
    }
}
