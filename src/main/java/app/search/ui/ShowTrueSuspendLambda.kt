/*
 * Wraps `onVisible` in a suspend lambda that reports true when invoked.
 */
package app.search.ui

fun showAction(onVisible: (Boolean) -> Unit): suspend () -> Unit = {
    onVisible(true)
}
