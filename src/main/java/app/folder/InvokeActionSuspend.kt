/*
 * Wraps a plain callback as a suspend lambda that calls it right away.
 */
package app.folder

internal fun InvokeActionSuspend(action: () -> Unit): suspend () -> Unit = {
    action()
}
