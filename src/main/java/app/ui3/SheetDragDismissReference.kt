/*
 * Settles an option bottom sheet after a drag. Past 60 dp it dismisses; otherwise it animates the
 * offset back to zero over 200 ms.
 */
package app.ui3

import android.animation.ValueAnimator

class SheetDragDismissReference(val fragment: OptionBottomSheetFragment): () -> Unit {

    override fun invoke() {
        // Without a container there is nothing to move, so nothing happens.
        val container = fragment.sheetContainer ?: return
        // 60 dp in pixels; at density 3 the threshold is 180 px.
        val threshold = 60f * fragment.resources.displayMetrics.density

        if (fragment.dragOffset > threshold) {
            fragment.dismiss()
        } else {
            // Not dragged far enough: animate the sheet back into place
            fragment.dismissAnimator?.cancel()
            ValueAnimator.ofFloat(fragment.dragOffset, 0f).apply {
                duration = 200
                interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                addUpdateListener(GiftClickFunction(container))
                addListener(SheetAnimatorListener(fragment))
                start()
                // Kept so the next settle can cancel this animation before it starts another.
                fragment.dismissAnimator = this
            }
        }
    }
}
