/*
 * Pairs a host, a path and optional query names with a lazily computed value.
 */
package app.linking

internal data class UriSpec(
    val host: String,
    val path: String,
    val queryParameterNames: List<String>?
) {
    val lazyValue: Lazy<Any> = lazy(UriSpecInitializer(this))
}
