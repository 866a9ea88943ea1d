/*
 * Draws a single-line picker field that shows the chosen label, or the placeholder when there is
 * none, next to a chevron that points up while selected. The selected flag also squares the bottom
 * corners. A chosen label changes the text colour and style. Together with the selected flag, it
 * decides the border colour. The whole padded row handles the click through clickableThrottle.
 */
@file:JvmName("SelectableOptionGroupKt")

package app.selectableoption

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

@Composable
fun SelectableOptionGroup(placeholder: String, label: String?, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // Recomputed only when label changes, not on every recomposition.
    val hasLabel = remember(label) { label != null }
    // Selected: top corners 4dp and bottom corners square. Otherwise all four corners are 4dp.
    val shape: Shape = RoundedCornerShape(
        topStart = 4.dp,
        topEnd = 4.dp,
        bottomEnd = if (selected) 0.dp else 4.dp,
        bottomStart = if (selected) 0.dp else 4.dp
    )
    // Teal only for a chosen label while not selected. Label set and selected=false gives Teal100,
    // selected=true gives Grey300, and a null label always gives Grey300.
    val border = if (hasLabel && !selected) {
        AppColors.Teal100
    } else {
        AppColors.Grey300
    }

    val text = label ?: placeholder
    val style: TextStyle
    val color: Color

    // Chosen values use the label colour and subtitle3, while the placeholder uses its own colour
    // and caption1.
    if (hasLabel) {
        color = AppTheme.semanticColor.labelText
        style = AppTypography.subtitle3
    } else {
        color = AppTheme.semanticColor.placeholderText
        style = AppTypography.caption1
    }
    // Clip comes before border and clickable, so the click indication stays inside the shape.
    // Padding comes last, so the 16dp/12dp inset stays inside the clickable area.
    Row(
        modifier = modifier
            .clip(shape)
            .border(1.dp, border, shape)
            .clickableThrottle(true, onClick)
            .padding(vertical = 16.dp, horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val painter = if (selected) {
            painterResource(R.drawable.icon_chevron_up)
        } else {
            painterResource(R.drawable.icon_chevron_down)
        }
        // weight(1f) gives the text all width left after the 20dp icon and 8dp gap, so a long
        // value ellipsizes instead of pushing the chevron out.
        Text(
            modifier = Modifier.Companion.weight(1f),
            text = text,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
        // Decorative only, with no content description; the chevron direction mirrors the selected
        // flag.
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painter,
            contentDescription = null,
            tint = AppColors.Grey400
        )
    }
}
