/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.cart.upsell

import kotlin.jvm.internal.Lambda

object NULL_RESULT : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
