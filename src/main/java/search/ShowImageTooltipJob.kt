/*
 * Turns off the image search tooltip by storing a false flag in preferences.
 */
package search

import oj.SearchViewModel

class ShowImageTooltipJob(private val viewModel: SearchViewModel) {

    suspend operator fun invoke() {
        viewModel.preferenceProvider.edit {
            putBoolean("SHOULD_SHOW_IMAGE_SEARCH_TOOLTIP", false)
        }
    }
}
