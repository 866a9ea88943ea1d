/*
 * Waits for the filters to finish loading, then calls reset on the view model.
 */
package app.main

suspend fun GarneRixGoodsViewModel.reloadCoroutine() {
    filterState.loadFilters()
    reset()
}
