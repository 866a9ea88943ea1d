package listeners

import android.view.View
import android.view.ViewTreeObserver

/** Waits for the view's first layout with a width, then runs [onLaidOut] once and unregisters. */
class ViewSizeLayoutListener(
    private val onLaidOut: Runnable,
    private val view: View,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.width == 0) return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        onLaidOut.run()
    }
}
