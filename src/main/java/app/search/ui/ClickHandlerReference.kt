/*
 * Adapts a ClickHandler into a suspend lambda that calls its onClick.
 */
package app.search.ui

import handler.ClickHandler

class ClickHandlerReference(private val receiver: ClickHandler) : suspend () -> Unit {

    override suspend fun invoke() {
        receiver.onClick()
    }

}
