/*
 * An edit text that can paint a postfix string at its right edge, reserving right padding for it,
 * and hides the keyboard on the Done action or the back key. The postfix is drawn in onDraw just
 * inside the right padding. onMeasure recomputes that padding from the postfix's text width, using
 * the right padding captured at construction as the base. setNumberFormat attaches or detaches one
 * shared number-formatting watcher.
 */
package com.meltatec.arch.palette.view.textView

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.meltatec.arch.palette.view.Styleable
import timber.log.Timber

class RegularEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    var postfix: String? = null
        set(value) {
            field = value
            invalidate()
        }

    var postfixColor: Int? = null
        set(value) {
            field = value
            // Falls back to the text paint's color when cleared, although onDraw uses the main
            // paint whenever postfixColor is null.
            postfixPaint.color = value ?: paint.color
            invalidate()
        }

    /**
     * Original right padding, kept because `paddingRight` is overridden with the postfix width.
     */
    private var originalPaddingRight = NO_ID

    private val postfixPaint: TextPaint = TextPaint(paint)

    init {
        val styleTypedArray = context.obtainStyledAttributes(attrs, Styleable.RegularEditText)
        postfix = styleTypedArray.getString(Styleable.RegularEditText_postfix)

        val postfixColor =
            styleTypedArray.getColor(Styleable.RegularEditText_postfixColor, NO_ID)
        // hasValue separates an unset attribute from any returned color, so null means the postfix
        // uses the text paint.
        this.postfixColor =
            if (styleTypedArray.hasValue(Styleable.RegularEditText_postfixColor)) postfixColor else null

        styleTypedArray.recycle()

        try {
            includeFontPadding = false

            // Captured once so updatePadding always adds to the same base: a 30px postfix with
            // 16px here gives 46px on every measure, never 76px.
            originalPaddingRight = paddingRight

            //키보드 액션
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                }
                // Returning false lets the default editor action handling still run.
                false
            }
        } catch (e: RuntimeException) {
            Timber.d(e)
        }


    }

    private fun updatePadding() {
        postfix?.let { postfix ->
            val postfixWidthInPixels =
                FloatArray(postfix.length).run {
                    paint.getTextWidths(postfix, this)
                    sum()
                }

          setPadding(
              paddingLeft, paddingTop,
              (postfixWidthInPixels + originalPaddingRight).toInt(), paddingBottom
          )
        }
    }

    /**
     * Lazy so the same watcher instance is added and later removed.
     */
    private val numberTextWatcher by lazy { NumberTextWatcher(this) }
    fun setNumberFormat(isNumberFormat: Boolean) {
        if (isNumberFormat) {
            addTextChangedListener(numberTextWatcher)
        } else {
            removeTextChangedListener(numberTextWatcher)
        }

    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0)
        clearFocus()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        postfix?.let { postfix ->
            canvas.save()
            // Shifting by scrollX keeps the postfix fixed in view while the text scrolls
            // horizontally.
            canvas.translate(scrollX.toFloat(), 0f)

            val x = width - paddingRight.toFloat()
            // getLineBounds returns the first line's baseline, which is used as the text's y.
            val y = getLineBounds(0, null).toFloat()

            val paint = if (postfixColor != null) postfixPaint else getPaint()
            canvas.drawText(postfix, x, y, paint)

            canvas.restore()
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard()
            // Consuming back here keeps the IME from handling it, so focus is cleared as well.
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs on every measure, so a postfix set after construction also gets padding.
        updatePadding()
    }
}
