/*
 * Shows a 16 dp delete icon tinted with the given colour, but only for a selected filter. An
 * unselected filter emits nothing, so the slot stays empty.
 */
package app.filter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters
import com.garlatec.android.R

@Composable
fun SelectedFilterIcon(filter: CheckboxFilters.Filter, color: Color) {
    // The check reads the filter's own flag, not the state of the surrounding button.
    if (filter.isSelected) {
        Image(
            painter = painterResource(id = R.drawable.icon_delete),
            contentDescription = "아이콘",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(color),
        )
    }
}
