/*
 * Callable click action that runs a sign-in check for the last option panel in the list, launched
 * in the option view model's screen context. Nothing happens when the list is empty or its last
 * entry is null.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.coroutine.launchScoped
import app.purchase.option.PurchaseOptionPanel
import app.ui.option.SignInCheckAction

class OptionSelectionAction(
    val options: MutableState<List<PurchaseOptionPanel?>>,
    val host: OptionBottomSheetFragment,
) : () -> Unit {
    override fun invoke() {
        val panel = options.value.lastOrNull() ?: return
        val viewModel = host.getOptionViewModel()
        val component = panel.optionComponent
        launchScoped(
            block = SignInCheckAction(viewModel, component),
            scope = viewModel.screenContext,
        )
    }
}
