/*
 * Returns the view item's own key as an untyped value.
 */
package compose.content2

import viewitem.ViewItem

class ItemKeySelector : (ViewItem<*, *>) -> Any? {
    override fun invoke(viewItem: ViewItem<*, *>): Any? = viewItem.key
}
