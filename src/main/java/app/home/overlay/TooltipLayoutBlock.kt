/*
 * Places an already measured placeable at a fixed offset of 2dp by 7dp, converting with the
 * measure scope's density.
 */
package app.home.overlay

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

class TooltipLayoutBlock(
    private val placeable: Placeable,
    private val measureScope: MeasureScope,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        val x = with(measureScope) { 2.dp.roundToPx() }
        val y = with(measureScope) { 7.dp.roundToPx() }
        // placeRelative mirrors the x offset in right-to-left layouts.
        with(scope) { placeable.placeRelative(x, y) }
    }

}
