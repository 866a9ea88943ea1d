/*
 * Suspend no-argument function object whose invoke returns at once, doing nothing.
 */
package ably.coupon.ui

class EmptySuspendLambda : suspend () -> Unit {
    // Does nothing.
    override suspend fun invoke() { }
}
