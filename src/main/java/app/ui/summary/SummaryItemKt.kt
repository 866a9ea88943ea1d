/*
 * Draws one summary row in Compose: a bordered 44dp thumbnail loaded from the item image, then a
 * column with a small blue tag label above the item name. The row fills the width with 12dp side
 * padding and centres its children vertically. The text column takes all remaining width, so long
 * names are cut to one line with an ellipsis.
 */
@file:JvmName("SummaryItemKt")

package app.ui.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.entity.summary.Summary
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.LabelColor
import app.ui2.LabelSize
import app.ui2.LabelStyle
import app.ui2.styledLabel
import app.callbacks2.AsyncImage

@Composable
fun SummaryItem(
    item: Summary,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(AppColors.background)
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip and border share the same 4dp rounded shape, so the outline follows the clipped
        // corners.
        AsyncImage(
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(4.dp))
                .border(
                    width = 1.dp,
                    color = AppColors.Slate900,
                    shape = RoundedCornerShape(4.dp),
                ),
            model = item.image,
        )

        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the column the space left after the image and spacer, which lets the
        // name ellipsize instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null tag is passed as an empty string rather than skipping the label.
            styledLabel(
                text = item.tag ?: "",
                size = LabelSize.Small,
                color = LabelColor.Blue,
                style = LabelStyle.Secondary
            )
            Text(
                text = item.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body,
            )
        }
    }
}
