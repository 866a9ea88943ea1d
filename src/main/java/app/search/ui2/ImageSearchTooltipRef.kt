package app.search.ui2

import kotlinx.coroutines.launch
import oj.SearchViewModel

/**
 * Method-reference helper for passing the tooltip dismissal as a Compose callback.
 */
class ImageSearchTooltipRef(
    private val viewModel: SearchViewModel
) : () -> Unit {
    override fun invoke() {
        // The dismissal is launched on the view model scope, so invoke returns before it
        // completes.
        viewModel.screenContext.launch { viewModel.dismissImageSearchTooltip() }
    }
}
