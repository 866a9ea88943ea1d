/*
 * Stores the value it is resumed with, then asks the view model for its one-time popup with no
 * callback.
 */
package app.main

class ReloadContinuation(
    private val viewModel: HomeViewModel
) {
    public var block: ((Any?) -> Any?)? = null
    public var result: Any? = null

    public suspend fun invokeSuspend(result: Any?) {
        this.result = result
        viewModel.showPopupOnce(null)
    }
}
