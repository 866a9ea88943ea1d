/*
 * Forwards to onDisplayed on the passed controller and does no other work.
 */
package app.iconlist

import iconlist.IconListController

object ResetCarouselRefAlt {
    fun run(receiver: IconListController) {
        receiver.onDisplayed()
    }
}
