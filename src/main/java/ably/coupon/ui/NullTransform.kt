/*
 * A transform that ignores its argument and always returns null; NULL_INSTANCE is a shared
 * instance.
 */
package ably.coupon.ui

internal class NullTransform : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val NULL_INSTANCE = NullTransform()
    }
}
