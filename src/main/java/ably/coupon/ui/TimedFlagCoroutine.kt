/*
 * Sets the flag true after 200 ms, then false 3000 ms later, so it stays true for about three
 * seconds.
 */
package ably.coupon.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimedFlagCoroutine(private val flag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        flag.value = true

        delay(3000)
        flag.value = false
    }
}
