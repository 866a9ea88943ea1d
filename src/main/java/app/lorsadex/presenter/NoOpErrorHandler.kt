/*
 * Error callback that ignores the throwable, for requests whose failure needs no handling.
 */
package app.lorsadex.presenter

class NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
