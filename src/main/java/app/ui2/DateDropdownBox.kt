/*
 * A full-width, rounded, bordered row that works as a date picker trigger. It shows the formatted
 * date, or the placeholder when none is set, next to a chevron. Tapping anywhere in the row calls
 * onClick.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.suspendClickable
import com.garlatec.android.R
import java.util.Date

@Composable
fun DropdownDateBox(
    placeHolder: String,
    modifier: Modifier = Modifier,
    date: Date?,
    color: Color,
    onClick: () -> Unit,
) {
    val cornerRadius = 6.dp
    // Order matters: clip comes before suspendClickable so the click's drawing stays inside the
    // rounded shape, and padding comes last so the touch area covers the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, color, RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .suspendClickable(true, onClick)
            .padding(horizontal = 12.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The date is passed as the format argument of R.string.date_format; a null date falls
        // back to placeHolder.
        val text =
            if (date != null) stringResource(R.string.date_format, date) else placeHolder
        // Grey marks the placeholder and red marks a chosen date, so the two states differ even
        // when the strings match.
        val textColor = if (date == null) AppTheme.colors.grey else AppTheme.colors.red
        // weight(1F) gives the text all width left after the 20dp chevron and the 16dp gap; long
        // text is cut to one line with an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .weight(1F),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.sh4,
        )
        // contentDescription is null, so accessibility services skip the chevron.
        Image(
            painter = painterResource(R.drawable.icon_chevron_down),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(AppTheme.palette.iconTint),
        )
    }
}
