/*
 * A suspend function object that, when invoked, has the view model emit the cart web intent built
 * for "RECOMMENDEDMODAL".
 */
package app.main

import app.coroutine.cartWebIntent
import kotlinx.coroutines.CoroutineScope

class ShowRecommendedModalAction(
    private val viewModel: RecommendBottomSheetViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emit(cartWebIntent("RECOMMENDEDMODAL"))
    }
}
