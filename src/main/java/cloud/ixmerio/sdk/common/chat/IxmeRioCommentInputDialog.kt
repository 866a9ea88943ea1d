/*
 * A full-screen, transparent, non-cancelable dialog wraps a chat input view and reports its state
 * to a caller-supplied Listener. show() attaches a layout-change listener to the window's decor
 * view and dismiss() detaches it. That listener infers the soft keyboard from the decor view's
 * bottom edge and passes the keyboard height on. onCreate wires back handling, the send callback
 * and a one-shot report of the measured input height. Touches are also forwarded to the host
 * Activity, and the host can attach lifecycleObserver so the dialog closes when it is destroyed.
 */
package cloud.ixmerio.sdk.common.chat

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import cloud.ixmerio.sdk.common.R
import cloud.ixmerio.sdk.common.IxmeRioBaseDialog
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IxmeRioCommentInputDialog(private val context: Context, private val listener: Listener) :
    IxmeRioBaseDialog(context) {

    private val inputView: IxmeRioChatInputView by lazy { findViewById(R.id.inputView)!! }

    /**
     * Set only by layoutChangeListener; it decides whether back and touches hide the keyboard or
     * close the dialog.
     */
    private var isShownKeyboard = false
    private var keyboardHeight = 0
    private var screenHeight = 0
    private var isLandscapeVideo = false

    init {
        // The back callback in onCreate replaces default cancel handling; an explicit cancel()
        // still closes the dialog.
        setCancelable(false)
        setContentView(R.layout.dialog_chat_input_ixmerio)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The keyboard stays closed on show; requestFocus() is what opens it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            attributes?.windowAnimations = R.style.ixmerio_chat_input_dialog_popup_style
        }
    }

    fun clear() {
        inputView.clear()
    }

    override fun dismiss() {
        // Any exception is logged, not thrown, so a failure in super.dismiss() skips the listener
        // call and the listener removal.
        try {
            super.dismiss()
            listener.dismiss()
            // Pairs with the registration in show(), so repeated show/dismiss cycles don't stack
            // layout listeners.
            window?.decorView?.removeOnLayoutChangeListener(layoutChangeListener)
            inputView.visibility = View.GONE
        } catch (e: Exception) {
            errorIxmeRioLog(e)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every ACTION_DOWN while the keyboard is up hides it; the event still reaches the
        // Activity and the dialog's views.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShownKeyboard) {
                inputView.inputMethodManager.hideSoftInputFromWindow(inputView.windowToken, 0)
            }
        }

        (context as? Activity)?.dispatchTouchEvent(ev)

        return super.dispatchTouchEvent(ev)
    }

    fun getInputHeight(): Int = inputView.height

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isShownKeyboard) {
                    inputView.inputMethodManager.hideSoftInputFromWindow(inputView.windowToken, 0)
                } else {
                    cancel()
                }
            }
        })
        inputView.setOnSendMessageListener(listener.getMessageCallback())
        // Reports the last keyboardHeight seen, which is 0 until the keyboard has been shown once.
        inputView.setOnHeightChangeListener { listener.onShowKeyboard(keyboardHeight) }
        inputView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                screenHeight = context.resources.displayMetrics.heightPixels
                // The input height is 0 until the view is measured; removing the listener after
                // the first nonzero report means onGetInputHeight fires once per onCreate.
                if (screenHeight != 0 && getInputHeight() != 0) {
                    listener.onGetInputHeight(getInputHeight())
                    inputView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    fun requestFocus() {
        inputView.requestFocus()
        inputView.inputMethodManager.showSoftInput(inputView, 0)
    }

    fun setHint(hint: String) {
        inputView.setHint(hint)
    }

    fun setLandscapeVideo(isLandVideo: Boolean = false) {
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
            listener.show()
            inputView.show()
            inputView.update(isLandscapeVideo)
            window?.decorView?.addOnLayoutChangeListener(layoutChangeListener)
            // When the context is not a LifecycleOwner, nothing here sets the input VISIBLE.
            if (context is LifecycleOwner) {
                context.lifecycleScope.launch {
                    // The coroutine runs in the host's lifecycleScope, so it is cancelled if the
                    // host is destroyed during the 200 ms wait.
                    delay(200L)
                    TransitionSet().apply {
                        addTransition(Fade())
                        addTransition(Slide(Gravity.TOP))
                        addTarget(inputView)
                    }
                    inputView.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            errorIxmeRioLog(e)
        }
    }

    // The keyboard is treated as shown when the decor view's bottom edge moves up.
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        val dispalyHeight = context.resources.displayMetrics.heightPixels

        // screenHeight stays 0 until the first global layout, and oldBottom is 0 on the first
        // layout, so neither can report a keyboard. Any other change of the bottom counts as
        // hidden; a relayout that keeps the bottom (e.g. the input growing) keeps the state.
        if (bottom < oldBottom && screenHeight != 0 && oldBottom != 0) {
            isShownKeyboard = true
            // For example, a display height of 2400 and a new bottom of 1500 give keyboardHeight
            // 900.
            keyboardHeight = dispalyHeight - bottom
            listener.onShowKeyboard(keyboardHeight)
        } else if (bottom != oldBottom) {
            isShownKeyboard = false
            listener.onHideKeyboard()
        }
    }

    /**
     * Only takes effect once the host adds it to its Lifecycle; ON_DESTROY then dismisses the
     * dialog.
     */
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                dismiss()
            }

            else -> {}
        }
    }

    /**
     * show() and dismiss() mirror the dialog's own calls, and getMessageCallback() is read once in
     * onCreate.
     */
    interface Listener {
        fun dismiss()
        fun getMessageCallback(): ((String) -> Unit)
        fun onGetInputHeight(inputHeight: Int)
        fun onHideKeyboard()
        fun onShowKeyboard(keyboardHeight: Int)
        fun show()
    }


}
