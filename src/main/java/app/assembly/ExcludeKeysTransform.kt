package app.assembly

/**
 * Only the keys of excludedKeys are used. Its values never affect the result.
 */
class ExcludeKeysTransform(
    val keepKey: String,
    val excludedKeys: Map<String, Any?>,
) : Function1<Map<String, Map<String, Any?>>, Map<String, Map<String, Any?>>> {
    // Strips the excluded keys from every entry except the one stored under keepKey.
    override fun invoke(it: Map<String, Map<String, Any?>>): Map<String, Map<String, Any?>> =
        it.mapValues { (key, value) ->
            if (key != keepKey) value - excludedKeys.keys else value
        }
}
