/*
 * Orders delivery message items by priority, lowest first, using compareValues.
 */
package affiliate.viewmodel

import app.goods.DeliveryMessageItem

internal class PriorityComparator<T> : Comparator<DeliveryMessageItem> {
    override fun compare(a: DeliveryMessageItem, b: DeliveryMessageItem): Int {
        return compareValues(a.priority, b.priority)
    }
}
