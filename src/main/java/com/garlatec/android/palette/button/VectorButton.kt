/*
 * Extends MaterialButton with emoji-aware text handling and a way to restyle the button from one
 * style resource. An EmojiTextViewHelper is created lazily and consulted whenever all-caps or
 * input filters change, so emoji transformations follow the text settings. setButtonAppearance
 * reads the palette's button attributes from a style into a ButtonAppearance, applies tint and
 * stroke, then applies the same style as a text appearance.
 */
package com.garlatec.android.palette.button

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.Converters
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import com.garlatec.android.palette.PaletteAttrs
import com.garlatec.android.palette.appearance.ButtonAppearance
import com.garlatec.android.util.typedarray.TypedArrayHelper
import com.google.android.material.button.MaterialButton

open class VectorButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Created on first use by getEmojiTextViewHelper, so code reaches the helper through that
     * getter rather than the field.
     */
    private var emojiTextViewHelper: EmojiTextViewHelper? = null
    private var initialized: Boolean = false

    init {
        if (!initialized) {
            initialized = true
            getEmojiTextViewHelper()?.updateTransformationMethod()
        }
        includeFontPadding = false
    }

    private fun readButtonAppearance(ta: TypedArray, buttonAppearance: ButtonAppearance) {
        // Iterates only the attributes the style actually sets, so any attribute it omits keeps
        // the value already held in buttonAppearance.
        for (i in 0 until ta.indexCount) {
            val index = ta.getIndex(i)

            when (index) {
                PaletteAttrs.ButtonAppearance_backgroundTint -> {
                    buttonAppearance.backgroundTint = ta.getResourceId(index, buttonAppearance.backgroundTint)
                }
                PaletteAttrs.ButtonAppearance_strokeColor -> {
                    buttonAppearance.strokeColor = ta.getResourceId(index, buttonAppearance.strokeColor)
                }
                PaletteAttrs.ButtonAppearance_strokeWidth -> {
                    buttonAppearance.strokeWidth = ta.getDimensionPixelSize(index, buttonAppearance.strokeWidth)
                }
            }
        }
    }

    private fun getEmojiTextViewHelper(): EmojiTextViewHelper? {
        if (emojiTextViewHelper == null) {
            this.emojiTextViewHelper = EmojiTextViewHelper(this)
        }

        return emojiTextViewHelper
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        getEmojiTextViewHelper()?.setAllCaps(allCaps)
    }

    @SuppressLint("CustomViewStyleable")
    fun setButtonAppearance(@StyleRes resId: Int) {
        val customTypedArray = context.obtainStyledAttributes(resId, PaletteAttrs.ButtonAppearance)
        val buttonAppearance = ButtonAppearance()

        TypedArrayHelper.use(customTypedArray) {
            readButtonAppearance(this, buttonAppearance)
        }

        applyButtonAppearance(buttonAppearance)

        // Text attributes come from the same resource, so one style drives both the button's tint
        // and stroke and its text.
        setTextAppearance(resId)
    }

    override fun setFilters(filters: Array<InputFilter>) {
        // The emoji helper wraps the filter array; the array passed in is used unchanged if no
        // helper is returned.
        super.setFilters(getEmojiTextViewHelper()?.getFilters(filters) ?: filters)
    }

    private fun applyButtonAppearance(buttonAppearance: ButtonAppearance) {
        // A zero resource id means the style gave no tint; the background then gets a transparent
        // tint instead of keeping the previous one.
        if (buttonAppearance.backgroundTint != 0) {
            backgroundTintList =
                    Converters.convertColorToColorStateList(ContextCompat.getColor(context, buttonAppearance.backgroundTint))
        } else {
            backgroundTintList =
                    Converters.convertColorToColorStateList(
                        ContextCompat.getColor(context,android.R.color.transparent)
                    )
        }

        if (buttonAppearance.strokeColor != 0) {
            setStrokeColorResource(buttonAppearance.strokeColor)
        } else {
            // Without a stroke color resource the stroke color is cleared, while the width below
            // is still applied whatever its value.
            strokeColor = null
        }

        strokeWidth = buttonAppearance.strokeWidth
    }
}
