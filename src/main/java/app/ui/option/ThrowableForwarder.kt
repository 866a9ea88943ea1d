/*
 * Passes each received throwable to the view model's handleThrowable.
 */
package app.ui.option

internal class ThrowableForwarder(private val filterViewModel: FilterViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        filterViewModel.handleThrowable(p1)
    }
}
