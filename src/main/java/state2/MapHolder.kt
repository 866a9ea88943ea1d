/*
 * Holds one insertion-ordered map with untyped keys and values.
 */
package state2

class MapHolder {

    val map = LinkedHashMap<Any, Any>()

}
