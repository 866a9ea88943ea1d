package app.search.ui

import kotlin.jvm.internal.Lambda

class ListItemMapper(val items: List<*>, val transform: (Any?) -> Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // value must be a Number. An index outside items throws IndexOutOfBoundsException.
        val index = (value as Number).toInt()
        val element = items[index]
        return transform(element)
    }
}
