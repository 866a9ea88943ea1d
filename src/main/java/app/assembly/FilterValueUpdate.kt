package app.assembly

/**
 * Stores [value] under [key], replacing what the key held; the other filters stay.
 */
class FilterValueUpdate(
    val key: String,
    val value: Map<String, Any?>,
) : Function1<Map<String, Map<String, Any?>>, Map<String, Map<String, Any?>>> {
    override fun invoke(it: Map<String, Map<String, Any?>>): Map<String, Map<String, Any?>> = it + (key to value)
}
