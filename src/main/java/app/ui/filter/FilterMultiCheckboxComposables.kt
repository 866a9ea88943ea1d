/*
 * Renders a multi-checkbox filter as a horizontally scrolling row of cells. MultiCheckboxLayout
 * reads the item list from the state and builds one MultiCheckboxCell per item. It pairs each cell
 * with a click action built from that item and the same state. Each cell draws its checkbox from
 * the item's own isOn flag, followed by either a sized image or the item's text.
 */
package app.ui.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.state2.MultiCheckboxState
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.CheckboxIcon
import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiCheckbox
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Each cell hands the tapped item to CheckboxClickAction. The items have no key, so cells are
 * matched by position.
 */
@Composable
fun MultiCheckboxLayout(
    state: MultiCheckboxState,
    modifier: Modifier = Modifier,
) {
    // The two padding calls add up to 3dp on top and 3 + 8 = 11dp at the bottom. Horizontal space
    // comes from contentPadding instead, so the first and last cells rest 16dp in but can still
    // scroll to the edge.
    LazyRow(
        modifier = Modifier.sentryTag("FilterComponentMultiCheckboxLayout").then(
            modifier
                .fillMaxWidth()
                .padding(vertical = 3.dp)
                .padding(bottom = 8.dp),
        ),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            items(state.multiCheckbox.itemList) { item ->
                MultiCheckboxCell(
                    item = item,
                    onClick = CheckboxClickAction(item, state),
                )
            }
        },
    )
}

@Composable
fun MultiCheckboxCell(
    item: FilterMultiCheckbox.Item,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click is attached after the caller's modifier, so whatever that modifier does to size or
    // padding also shapes the tap area.
    Row(
        modifier = Modifier.sentryTag("MultiCheckboxCell")
            .then(modifier.clickableThrottle(false, onClick = onClick)),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CheckboxIcon(
            checked = item.isOn,
            modifier = Modifier.sentryTag("MultiCheckboxCell"),
        )
        // The nullable properties are copied to locals so the null check below can smart-cast
        // them. Kotlin cannot smart-cast properties of a class declared in another module.
        val networkImage = item.image
        val width = networkImage?.width
        val height = networkImage?.height
        // Show the image only when its size is known; otherwise fall back to the text label.
        if (networkImage != null && width != null && height != null) {
            // Width and height are used directly as dp, so an image reported as 40 by 20 is drawn
            // at 40dp by 20dp.
            AsyncImage(
                model = networkImage.imageUrl,
                modifier = Modifier.sentryTag("MultiCheckboxCell")
                    .then(Modifier.size(width.dp, height.dp)),
            )
        } else {
            Text(
                text = item.text,
                modifier = Modifier.sentryTag("MultiCheckboxCell"),
                color = AppTheme.semantic.itemText,
                style = AppTypography.itemLabel,
            )
        }
    }
}
