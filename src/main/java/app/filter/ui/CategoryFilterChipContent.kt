/*
 * Draws the trailing icon for a category filter chip. A chevron-down icon appears only when the
 * item's sno equals 9999L; every other item gets no trailing content.
 */
package app.filter.ui

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.garlatec.android.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The item is fixed at construction, and the tint comes in per call, so the caller decides the
 * colour for the chip's current state.
 */
public class CategoryFilterChipContent(private val filterItem: CategoryFilterItem) {
      @Composable
      public operator fun invoke(color: Color): Unit {
    // This exact sno comparison is the only branch; any other value leaves the slot empty.
    if (filterItem.sno == 9999L) {
      Icon(
        painter = painterResource(id = R.drawable.icon_chevron_down),
        contentDescription = null,
        modifier = Modifier.size(size = 16.dp),
        tint = color
      )
    }
  }

    }
