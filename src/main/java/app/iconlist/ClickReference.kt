/*
 * Wraps an IconState so that invoking this no-argument function calls its onClicked.
 */
package app.iconlist

import app.icon2.IconState

private class ClickReference(
    private val receiver: IconState
) : () -> Unit {
    override fun invoke(): Unit = receiver.onClicked()
}
