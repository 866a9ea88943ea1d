package cloud.ixmerio.sdk.common.utils

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Activity 와 Fragment 의 키보드 표시 변화를 감지하는 클래스입니다.
 *
 * 이 클래스는 [Window]에 대한 글로벌 레이아웃 변경을 감지하여 키보드가 열리고 닫히는 시점을 파악하고,
 * 해당 이벤트에 따른 콜백을 제공합니다.
 *
 * @param window 키보드 변화를 감지할 [Window] 객체. [Activity] 또는 [Fragment]의 [Window]를 사용합니다.
 * @param onShowKeyboard 키보드가 표시될 때 호출되는 콜백. [keyboardHeight]와 [decorViewBottom]을 인자로 전달합니다.
 * @param onHideKeyboard 키보드가 숨겨질 때 호출되는 콜백.
 */
internal class IxmeRioKeyboardVisibilityUtil(
    private val window: Window,
    private val onShowKeyboard: ((keyboardHeight: Int, decorViewBottom: Int) -> Unit)? = null,
    private val onHideKeyboard: (() -> Unit)? = null
    ) {

    companion object {
        /**
         * A visible-height change larger than this many pixels counts as the keyboard opening or
         * closing.
         */
        private const val MIN_KEYBOARD_HEIGHT_PX = 350
    }

    private var lastVisibleDecorViewHeight: Int = 0

    private val windowVisibleDisplayFrame: Rect = Rect()

    private var _isShowKeypad : Boolean = false

    /**
     * 현재 키보드가 표시되고 있는지 여부를 반환합니다.
     * @return 키보드가 화면에 표시되고 있으면 `true`, 그렇지 않으면 `false`.
     */
    val isShowKeypad : Boolean get() = _isShowKeypad

    /**
     * 화면 레이아웃 변경을 감지하는 리스너입니다.
     * 키보드가 열리고 닫히는 상태에 따라서 [onShowKeyboard] 또는 [onHideKeyboard]를 호출합니다.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

        window.decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
        val visibleDecorViewHeight = windowVisibleDisplayFrame.height()

        // The first layout has no previous height. It always reports a show with the current
        // computed height but leaves isShowKeypad false.
        if (lastVisibleDecorViewHeight != 0) {
            // Example: previous height 2000 and current height 1200. Since 2000 > 1200 + 350, the
            // keyboard counts as shown.
            if (lastVisibleDecorViewHeight > visibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX) {
                // Example: a decor height of 2400, a frame bottom of 1500 and a navigation bar of
                // 126 give 774.
                val keyboardHeight = (window.decorView.height - windowVisibleDisplayFrame.bottom - softNavigationHeight)
                onShowKeyboard?.invoke(keyboardHeight, windowVisibleDisplayFrame.bottom)
                _isShowKeypad = true
            } else if (lastVisibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX < visibleDecorViewHeight) {
                onHideKeyboard?.invoke()
                _isShowKeypad = false
            }
        } else {
            val keyboardHeight = (window.decorView.height - windowVisibleDisplayFrame.bottom - softNavigationHeight)
            onShowKeyboard?.invoke(keyboardHeight, windowVisibleDisplayFrame.bottom)
        }
        // Changes of 350 px or less update only the stored height.
        lastVisibleDecorViewHeight = visibleDecorViewHeight
    }

    /**
     * 소프트 네비게이션 바의 높이를 반환합니다. 오류 발생 시 0을 반환합니다.
     */
    private val softNavigationHeight: Int
        get() {
            return try {
                // getIdentifier returns 0 when the dimen is absent. The lookup then throws and the
                // catch yields 0.
                val resId: Int = window.context.resources.getIdentifier("navigation_bar_height", "dimen", "android");
                window.context.resources.getDimensionPixelOffset(resId)
            } catch (e: Exception) {
                0
            }
        }

    /**
     * 글로벌 레이아웃 리스너를 등록하여 키보드의 표시/숨김 상태 변화를 감지합니다.
     */
    fun attachKeyboardListeners() {
        // Removing first keeps repeated calls from registering the listener twice.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * 글로벌 레이아웃 리스너를 제거하여 키보드의 표시/숨김 상태 변화를 더 이상 감지하지 않습니다.
     */
    fun detachKeyboardListeners() {
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when(event) {
            Lifecycle.Event.ON_CREATE -> { attachKeyboardListeners() }
            Lifecycle.Event.ON_DESTROY -> { detachKeyboardListeners() }
            else -> {}
        }
    }

}
