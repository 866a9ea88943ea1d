/*
 * Clears the selected index for a scroll-to-filter action; the action itself is not read.
 */
package app.assembly

internal fun ComponentScreenViewModel.handleResetFilter(
    action: ScrollToFilterAction
) {
    updateSelectedIndex(null)
}
