/*
 * Applies fn to the list element at a numeric index truncated to Int.
 */
package app.cart.upsell

class IndexedListAction(private val list: List<Any?>, private val fn: (Any?) -> Any?) : Function1<Any, Any?> { override fun invoke(idx: Any): Any? { return fn(list[(idx as Number).toInt()]) } }
