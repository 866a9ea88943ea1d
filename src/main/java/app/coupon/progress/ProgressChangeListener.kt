/*
 * On every layout change, reports the content's top in root coordinates to onProgress. It also
 * reports it to onComplete once the controller's slide offset is 0 and dimAlpha has reached its
 * target. Reading both callbacks through State means the latest lambdas are always called.
 */
package app.coupon.progress

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

internal class ProgressChangeListener(
    val controller: CouponProgressController,
    val onProgress: State<(Float) -> Unit>,
    val onComplete: State<(Float) -> Unit>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(it: LayoutCoordinates) {
        val height = it.boundsInRoot().top
        onProgress.value.invoke(height)
        val dimAlpha = controller.dimAlpha
        if (controller.alpha.value == 0f && dimAlpha.value == dimAlpha.targetValue) {
            onComplete.value.invoke(height)
        }
    }
}
