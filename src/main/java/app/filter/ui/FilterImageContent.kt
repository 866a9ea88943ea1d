/*
 * Shows the image at filter.image as a 20 dp circle with a 1 dp subtle outline, and passes a flat
 * Grey200 painter as its placeholder.
 */
package app.filter.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters

@Composable
fun FilterImageContent(filter: CheckboxFilters.Filter) {
    // Clipping comes before the border, so the image and the outline are both bounded by the same
    // circle.
    AsyncImage(
        model = filter.image,
        modifier = Modifier
            .size(20.dp)
            .clip(CircleShape)
            .border(1.dp, AppTheme.semanticColor.lineSubtle, CircleShape),
        placeholder = ColorPainter(AppTheme.colors.Grey200),
    )
}
