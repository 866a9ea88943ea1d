/*
 * Lays out a multi-line field and a send button in one white row. The button and the keyboard's
 * send action share one send step that trims the text, skips blank input, passes the text to the
 * listener and clears the field. The host sets the listeners and texts, calls show to focus and
 * raise the keyboard, and calls update to switch the width.
 */
package cloud.ixmerio.sdk.common.chat

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The text field and send button of the player's chat and comment dialogs. A message is sent
 * with the button or the keyboard's send action; blank text is not sent, and the field is cleared
 * after sending.
 */
class IxmeRioChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val inputMethodManager: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private val editText = EditText(context).apply {
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        imeOptions = EditorInfo.IME_ACTION_SEND
        // With single-line off and at most four lines, the field grows with its text and then
        // scrolls, which changes the bar's height.
        isSingleLine = false
        maxLines = 4
    }

    private val sendButton = Button(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    private var onSendMessage: ((String) -> Unit)? = null
    private var onHeightChange: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        // INVISIBLE rather than GONE, so the bar is still measured and laid out while hidden.
        visibility = View.INVISIBLE
        addView(editText)
        addView(sendButton)
        sendButton.setOnClickListener { send() }
        // Returns true only for the send action, which consumes it; other actions are left to the
        // default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEND).also { if (it) send() }
        }
        // Only real height changes are reported: growing from 48 to 96 px calls the listener with
        // 96, while a move at the same height does nothing.
        addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            val height = bottom - top
            if (height != oldBottom - oldTop) onHeightChange?.invoke(height)
        }
    }

    private fun send() {
        val message = editText.text?.toString()?.trim().orEmpty()
        // Text of only spaces or newlines trims to empty and is neither sent nor cleared.
        if (message.isEmpty()) return
        onSendMessage?.invoke(message)
        clear()
    }

    fun setOnSendMessageListener(listener: (String) -> Unit) {
        onSendMessage = listener
    }

    fun setOnHeightChangeListener(listener: (Int) -> Unit) {
        onHeightChange = listener
    }

    fun setHint(hint: String) {
        editText.hint = hint
    }

    fun setMaxLength(length: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setSendBtnText(text: String) {
        sendButton.text = text
    }

    fun clear() {
        editText.text?.clear()
    }

    /** Focuses the field and opens the keyboard. */
    fun show() {
        editText.requestFocus()
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Stretches the bar over the screen's width; in landscape it keeps to its content. */
    fun update(isLandscapeVideo: Boolean) {
        // Before the view has layout params this stays null and nothing changes.
        layoutParams = layoutParams?.apply {
            width = if (isLandscapeVideo) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
        }
    }
}
