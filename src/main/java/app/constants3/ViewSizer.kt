package app.constants3

import android.view.View

/** Pins a view's layout height to a pixel value. */
object ViewSizer {
    fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
