/*
 * Renders a checkbox filter group by handing it, unchanged, to the checkbox filters panel.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.state2.CheckboxFilterGroup
import app.filter.ui.CheckboxFiltersPanel

internal val FeatureItemContent: @Composable (CheckboxFilterGroup) -> Unit = { item ->
    CheckboxFiltersPanel(
        filterGroup = item,
    )
}
