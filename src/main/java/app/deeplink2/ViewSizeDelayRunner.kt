package app.deeplink2

import android.view.View
import app.constants3.ViewSizer

/** Sets the view's height to its laid-out width divided by [imageRatio]. */
class ViewSizeDelayRunner(
    private val view: View,
    private val imageRatio: Float,
) : Runnable {
    override fun run() {
        ViewSizer.setViewHeight(view, (view.width / imageRatio).toInt())
    }
}
