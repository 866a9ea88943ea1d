/*
 * Stores the callback as the active filter selection and replaces any earlier one.
 */
package app.assembly

internal fun ComponentScreenViewModel.handleFilterSelection(
    callback: AssembleCallbackEvent
) {
    activeFilterSelection = callback
}
