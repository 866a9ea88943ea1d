/*
 * Calls onDisplayed on the given controller and does nothing else.
 */
package app.iconlist

import iconlist.IconListController

object ResetCarouselRef {
    fun run(receiver: IconListController) {
        receiver.onDisplayed()
    }
}
