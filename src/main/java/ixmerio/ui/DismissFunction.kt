/*
 * Hides the coachmark by setting the view model's coachmarkVisible flag to false.
 */
package ixmerio.ui

import app.ixmerio.category.IxmeRioReplayViewModel

class DismissFunction(
    private val viewModel: IxmeRioReplayViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.coachmarkVisible.value = false
    }
}
