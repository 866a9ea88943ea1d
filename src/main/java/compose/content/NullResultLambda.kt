/*
 * A single shared instance that returns null for any item passed to it.
 */
package compose.content

internal object NullResultLambda : Function1<Any?, Any?> {

    override fun invoke(item: Any?) = null
}
