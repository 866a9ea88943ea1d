/*
 * Matches view items whose key equals the given target id.
 */
package app.assembly

import viewitem.ViewItem

class ItemIdMatcher(val targetId: Long) : Function1<ViewItem<*, *>, Boolean> {
    override fun invoke(it: ViewItem<*, *>): Boolean = it.key == targetId
}
