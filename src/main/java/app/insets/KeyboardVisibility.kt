/*
 * Judges the soft keyboard open when the root view's height exceeds the visible frame's bottom by
 * over 15%, and offers that as Compose state fed by a global layout listener that is detached on
 * disposal.
 */
package app.insets

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalView

fun isKeyboardOpen(view: View): Boolean {
    // 대부분의 가상 키보드의 높이는 항상 전체 화면의 높이 대비로 호환이 된다고 본다.
    val r = Rect()
    view.getWindowVisibleDisplayFrame(r)
    val screenHeight = view.rootView.height
    val keypadHeight = screenHeight - r.bottom
    // A 2000-pixel root with a frame bottom of 1600 leaves 400, which is above 300, so it reads as
    // open.
    return keypadHeight > screenHeight * 0.15
}

@Composable
fun rememberKeyboardOpen(): State<Boolean> {
    val view = LocalView.current
    return produceState(initialValue = isKeyboardOpen(view)) {
        val viewTreeObserver = view.viewTreeObserver
        // scope 를 가지고 있는 것이고
        val listener = LayoutVisibilityListener(this, view)
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        awaitDispose(
            LayoutListenerRemover(
                viewTreeObserver,
                listener,
            )
        )
    }
}
