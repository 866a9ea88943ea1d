/*
 * Wraps an ImageChipAction's onClick as the suspend click handler used by the image chip.
 */
package app.chip

import ui.imagechip.ImageChipAction

class ChipRefreshHandler(
    private val state: ImageChipAction
) : suspend () -> Unit {
    override suspend fun invoke() {
        state.onClick()
    }
}
