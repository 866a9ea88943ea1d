/*
 * A full-screen transparent dialog that holds a chat input view, detects the soft keyboard from
 * the window's visible frame, and reports the keyboard height to a listener. show() adds a global
 * layout listener and, after a 200 ms delay, fades and slides the input view in, while dismiss()
 * removes that listener and hides the view. Each layout pass builds a new KeyboardState, and
 * layout passes and input height changes both call onShowKeyboard with the screen height and
 * keyboardTop minus the input height, floored at zero. When the context is a LifecycleOwner, the
 * dialog dismisses itself on pause and runs its entrance animation in that owner's scope.
 */
package cloud.ixmerio.sdk.common.chat

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.R
import cloud.ixmerio.sdk.common.IxmeRioBaseDialog
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.screenHeight
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import androidx.transition.TransitionManager

class IxmeRioChatInputDialog(
    private val context: Context,
    private val listener: Listener
) : IxmeRioBaseDialog(context) {

    interface Listener {
        fun onShowKeyboard(screenHeight: Int, bottom: Int)
        val messageCallback: (message: String) -> Unit
    }

    @Keep
    data class KeyboardState(
        val isShown: Boolean = false,
        val keyboardTop: Int = 0
    ) {
        fun getKeyboardHeight(inputHeight: Int): Int {
            // Example: with keyboardTop 1200 and inputHeight 150 the result is 1050, and any input
            // taller than keyboardTop gives 0 rather than a negative value.
            return (keyboardTop - inputHeight).coerceAtLeast(0)
        }

        fun isKeyboardVisible(): Boolean {
            // Both conditions must hold, so the default state (false, 0) counts as hidden.
            return isShown && keyboardTop > 0
        }

        companion object {
            /**
             * Copies both fields into a new instance without converting either one.
             */
            fun fromVisibleArea(other: KeyboardState): KeyboardState {
                return KeyboardState(
                    isShown = other.isShown,
                    keyboardTop = other.keyboardTop
                )
            }
        }
    }

    /**
     * init registers this observer on the context's lifecycle, so pausing the host dismisses the
     * dialog.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            dismiss()
        }
    }

    init {
        setContentView(R.layout.dialog_chat_input_ixmerio)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        window?.attributes?.windowAnimations = R.style.ixmerio_chat_input_dialog_popup_style
        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
    }

    private var _keyboardState: KeyboardState = KeyboardState()
    private val keyboardState: KeyboardState get() = _keyboardState
    private val inputView by lazy { findViewById<IxmeRioChatInputView>(R.id.inputView)!! }
    private var isLandscapeVideo: Boolean = false

    private val rootView: View? by lazy { window?.decorView?.findViewById<View>(android.R.id.content) }

    /**
     * Runs on every layout pass of the decor view. rect.bottom is the bottom edge of the visible
     * area, and it rises when the keyboard covers part of the screen. The listener returns early
     * if there is no root view.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        rootView?.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView?.rootView?.height ?: return@OnGlobalLayoutListener
        val height = rect.bottom
        handleKeyboardStateChange(height, screenHeight)
    }

    private fun handleKeyboardStateChange(visibleBottom: Int, oldBottom: Int) {
        // A zero here means nothing has been measured yet, so the previous state is kept.
        if (visibleBottom == 0 || oldBottom == 0) return
        _keyboardState = KeyboardState.fromVisibleArea(
            KeyboardState(
                isShown = visibleBottom < context.screenHeight(),
                keyboardTop = visibleBottom
            )
        )
        val inputHeight = inputView.height
        val keyboardHeight = keyboardState.getKeyboardHeight(inputHeight)
        listener.onShowKeyboard(context.screenHeight(), keyboardHeight)
    }

    fun clear() {
        inputView.clear()
    }

    override fun dismiss() {
        // super.dismiss() runs first. If any step throws, the exception is logged and the
        // remaining steps are skipped.
        try {
            super.dismiss()
            window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
            inputView.visibility = View.GONE
        } catch (e: Exception) {
            errorIxmeRioLog(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(
            object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When the dialog is not cancelable and the keyboard is visible, the callback
                    // disables itself, re-dispatches the back press so other handlers receive it,
                    // and then enables itself again. In every other case, back dismisses the
                    // dialog.
                    if (!isCancelable && keyboardState.isKeyboardVisible()) {
                        this.isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        this.isEnabled = true
                    } else {
                        dismiss()
                    }
                }
            }
        )
        inputView.setOnSendMessageListener(listener.messageCallback)
        // Uses the last keyboardState, so a height change before any layout pass reports 0.
        inputView.setOnHeightChangeListener { inputHeight ->
            val keyboardHeight = keyboardState.getKeyboardHeight(inputHeight)
            listener.onShowKeyboard(context.screenHeight(), keyboardHeight)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When cancelable, any touch on the dialog dismisses it, and the default touch handling
        // still runs.
        if (isCancelable) {
            dismiss()
        }
        return super.onTouchEvent(event)
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        isCancelable = flag
    }

    /**
     * Read by the touch handler and the back callback, and starts as true until setCancelable
     * changes it.
     */
    private var isCancelable = true

    fun setHint(hint: String) {
        inputView.setHint(hint)
    }

    fun setLandscapeVideo(isLandVideo: Boolean = false) {
        // Only stored here, and applied on the next show() through inputView.update.
        isLandscapeVideo = isLandVideo
    }

    fun setMaxLength(length: Int) {
        inputView.setMaxLength(length)
    }

    fun setSendBtnText(text: String) {
        inputView.setSendBtnText(text)
    }

    override fun show() {
        try {
            super.show()
            inputView.show()
            inputView.update(isLandscapeVideo)
            // The layout listener is added here and removed in dismiss(), so each show should be
            // paired with a dismiss.
            window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
            (context as? LifecycleOwner)?.lifecycleScope?.launch {
                // The check below skips the animation if the dialog was dismissed during the
                // delay. Otherwise, the visibility change is animated with Fade plus Slide(48),
                // targeting only inputView inside the content root.
                delay(200)
                if (!isShowing) return@launch
                val transition = TransitionSet().apply {
                    addTransition(Fade())
                    addTransition(Slide(48))
                    addTarget(inputView)
                }
                (rootView as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, transition) }

                inputView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            errorIxmeRioLog(e)
        }
    }

}
