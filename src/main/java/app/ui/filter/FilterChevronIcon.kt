/*
 * Draws a down chevron, sized at 16sp and tinted with the given color, for a single-group filter
 * chip. It draws the icon only when the group is neither a toggle nor an image toggle, so toggle
 * chips get no trailing icon.
 */
package app.ui.filter

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleGroup
import com.garlatec.android.R

/**
 * 싱글 그룹 아이템 내부 셰브론 아이콘
 */
internal class FilterChevronIcon(private val group: FilterSingleGroup) :
    @Composable (Color) -> Unit {
    @Composable
    override fun invoke(color: Color) {
        val item = group
        if (!item.isToggle && !item.isImageToggle) {
            val color2 = color
            // The size is given in sp and converted to dp through the current density, so the icon
            // scales with the font size setting.
            Icon(
                painter = painterResource(R.drawable.icon_chevron_down),
                contentDescription = null,
                modifier =
                Modifier
                    .size(with(LocalDensity.current) { 16.sp.toDp() }),
                tint = color2,
            )
        }
    }
}
