/*
 * Draws one image filter cell and turns its tap into a choice on the shared filter holder. The tap
 * is traced back to the holder's own option by matching item.id against each option's queryValue,
 * and the holder's onItemSelected does the choosing. The cell itself only reads item.selected, for
 * its outline and its label colour.
 */
package app.filter

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import screen.filter.MultiFilterHolder

/**
 * An image filter option: its image, outlined strongly while selected, with its text under it; a
 * tap chooses or unchooses the option of [state]'s group that [item] stands for.
 */
@Composable
fun FilterImageContainer(
    state: MultiFilterHolder,
    item: FilterImageViewEntity,
) {
    // Keyed on state and item, so a new holder or a new cell entity rebuilds the lambda instead of
    // keeping one bound to the old pair.
    val onClick = remember(state, item) {
        {
            // A null id, or an id that matches no option's queryValue, finds nothing, and then the
            // tap does nothing.
            state.entity.possibleItems.firstOrNull { it.queryValue == item.id }?.let(state::onItemSelected)
            // The trailing Unit types the remembered lambda as () -> Unit, whatever onItemSelected
            // returns, so it fits clickableThrottle.
            Unit
        }
    }
    val shape = RoundedCornerShape(4.dp)
    Column(
        modifier = Modifier.fillMaxWidth().clickableThrottle(true, onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is square (aspect ratio 1) and cropped to fill. It is clipped to the same 4.dp
        // corners the border uses. A selected cell gets a 2.dp strong border, any other a 1.dp
        // subtle one.
        AsyncImage(
            model = item.filterImage,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(shape)
                .border(
                    if (item.selected) 2.dp else 1.dp,
                    if (item.selected) AppTheme.colors.borderStrong else AppTheme.colors.borderSubtle,
                    shape,
                ),
            contentScale = ContentScale.Crop,
        )
        // A cell with no label shows only its image.
        item.filterLabel?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 6.dp),
                style = AppTypography.subtitle2,
                color = if (item.selected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                maxLines = 1,
            )
        }
    }
}
