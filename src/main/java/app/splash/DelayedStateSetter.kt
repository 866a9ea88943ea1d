/*
 * For an animated branded-motion banner, suspends through delay(500) and then sets the visible
 * state to true; non-animated banners leave the state untouched.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope
import app.coroutines.context.delay
import app.main.BannerContent
import androidx.compose.runtime.MutableState

private class DelayedStateSetter(
    private val target: BannerContent.BrandedMotion,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if(target.animated) {
            delay(500)
            visibleState.value = true
        }
    }
}
