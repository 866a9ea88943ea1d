package co.vellezo.offerwall.common.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to a rectangle with all four corners rounded by radius (px). */
class AOCornerOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

/** Clips a view to a rectangle whose top corners are rounded by radius (px), bottom ones square. */
class AOTopCornerOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The rounded rectangle reaches radius below the bottom edge, so only the top corners show.
        outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
    }
}

/** Rounds all corners of this view by radius (px). */
fun View.aoSetCornerOutline(radius: Float) {
    outlineProvider = AOCornerOutlineProvider(radius)
    clipToOutline = true
}

/** Rounds all corners of view by radius (px). */
@JvmName("aoSetViewCornerOutline")
fun aoSetCornerOutline(view: View, radius: Float) = view.aoSetCornerOutline(radius)

/** Rounds the top corners of this view by radius (px). */
fun View.aoSetTopCornerOutline(radius: Float) {
    outlineProvider = AOTopCornerOutlineProvider(radius)
    clipToOutline = true
}
