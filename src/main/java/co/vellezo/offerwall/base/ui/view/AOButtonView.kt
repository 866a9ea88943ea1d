/*
 * Builds a button from an inflated layout whose root serves as the background and holds one text
 * view. The constructor reads a style and a size from XML attributes. From these two it derives
 * the minimum height, background drawable, corner outline, text appearance, text colour list,
 * padding and compound drawable spacing. Style and size are fixed after construction; later calls
 * change only the text and the enabled state.
 */
package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import co.vellezo.offerwall.base.ui.AOButtonBinding
import co.vellezo.offerwall.base.ui.ButtonSize
import co.vellezo.offerwall.base.ui.ButtonStyle
import co.vellezo.offerwall.base.ui.R
import co.vellezo.offerwall.common.ext.aoDp
import co.vellezo.offerwall.common.view.aoSetCornerOutline
import androidx.core.content.ContextCompat

internal class AOButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AOButtonBinding

    /**
     * These are overwritten in init by the attribute lookups before any derived value is computed.
     */
    private var buttonStyle: ButtonStyle = ButtonStyle.PrimaryCustom
    private var buttonSize: ButtonSize = ButtonSize.Large

    /**
     * Returns the text view's current text, whether it came from the XML attribute, setText or the
     * layout.
     */
    val text: CharSequence
        get() = binding.aoButtonText.text

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ao_button, this, false)
        addView(view)

        val buttonText = view.findViewById<AOTextView>(R.id.ao_button_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ao_button_text))

        binding = AOButtonBinding(
            root = view as ConstraintLayout,
            aoButtonBackground = view,
            aoButtonText = buttonText,
        )

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AOButtonView,
            defStyleAttr,
            0
        )

        // The attribute is matched by ordinal. An absent attribute reads 0 and picks the first
        // constant. A value with no matching ordinal, such as 99, falls back to PrimaryDefault.
        buttonStyle = ButtonStyle.values().firstOrNull {
            it.ordinal == typedArray.getInt(R.styleable.AOButtonView_aoButtonStyle, 0)
        } ?: ButtonStyle.PrimaryDefault
        // Size uses the same ordinal lookup, and an unmatched value falls back to Medium.
        buttonSize = ButtonSize.values().firstOrNull {
            it.ordinal == typedArray.getInt(R.styleable.AOButtonView_aoButtonSize, 0)
        } ?: ButtonSize.Medium

        // -1 marks an absent drawable attribute, and both drawable checks further down test for
        // it.
        val drawableStart = typedArray.getResourceId(R.styleable.AOButtonView_aoDrawableStartCompat, -1)
        val drawableEnd = typedArray.getResourceId(R.styleable.AOButtonView_aoDrawableEndCompat, -1)
        val text = typedArray.getText(R.styleable.AOButtonView_android_text)

        // An absent or empty android:text keeps whatever text the layout holds.
        text?.let {
            if (it.isNotEmpty()) {
                setText(it)
            }
        }
        // Large gets aoDp of 56, Medium 44 and every other size 32.
        binding.aoButtonBackground.minHeight = when (buttonSize) {
            ButtonSize.Large -> { 56.aoDp() }
            ButtonSize.Medium -> { 44.aoDp() }
            else -> { 32.aoDp() }
        }
        val backgroundRes = when (buttonStyle) {
            ButtonStyle.PrimaryCustom -> {
                R.drawable.ao_button_primary_custom_bg
            }
            ButtonStyle.PrimaryDefault -> {
                R.drawable.ao_button_primary_default_bg
            }
            else -> {
                R.drawable.ao_button_secondary_bg
            }
        }
        // These are plain numbers, not passed through aoDp like the heights and paddings, so a
        // Large button gets an outline radius of 12.0.
        val cornerRadius = when (buttonSize) {
            ButtonSize.Large -> {
                12
            }
            ButtonSize.Medium -> {
                10
            }
            else -> {
                8
            }
        }
        binding.aoButtonBackground.setBackgroundResource(backgroundRes)
        binding.aoButtonBackground.aoSetCornerOutline(cornerRadius.toFloat())

        // Large and Medium share one appearance, and other sizes use the smaller body style.
        val textAppearance = when (buttonSize) {
            ButtonSize.Large, ButtonSize.Medium -> {
                R.style.AOTextBody1_Semibold
            }
            else -> {
                R.style.AOTextBody3_Semibold
            }
        }
        binding.aoButtonText.setTextAppearance(textAppearance)

        // A colour state list lets the text colour follow view states such as the enabled flag
        // that setButtonEnabled sets.
        val colorStateListRes = when (buttonStyle) {
            ButtonStyle.PrimaryCustom -> {
                R.color.ao_button_primary_custom_color
            }
            ButtonStyle.PrimaryDefault -> {
                R.color.ao_button_primary_default_color
            }
            else -> {
                R.color.ao_button_secondary_color
            }
        }
        // This is set after setTextAppearance, so it overrides any colour the appearance brings.
        binding.aoButtonText.setTextColor(ContextCompat.getColorStateList(context, colorStateListRes))

        val horizontalPadding = when (buttonSize) {
            ButtonSize.Large -> { 20.aoDp() }
            ButtonSize.Medium -> { 16.aoDp() }
            else -> { 8.aoDp() }
        }
        val verticalPadding = when (buttonSize) {
            ButtonSize.Large -> { 16.aoDp() }
            ButtonSize.Medium -> { 10.aoDp() }
            else -> { 6.aoDp() }
        }
        // A Medium button, for example, gets aoDp of 16 on the left and right and aoDp of 10 on
        // the top and bottom.
        binding.aoButtonBackground.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )

        // This sets the start drawable only. The end-drawable block below resets all four
        // drawables when it runs.
        if (drawableStart != -1) {
            val drawablePadding = getDrawablePadding()
            binding.aoButtonText.setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, 0, 0)
            binding.aoButtonText.compoundDrawablePadding = drawablePadding
        }

        // Each call sets all four compound drawables, and 0 means none. When both start and end
        // are given, the second call passes the start drawable again so both remain.
        if (drawableEnd != -1) {
            val drawablePadding = getDrawablePadding()
            binding.aoButtonText.setCompoundDrawablesWithIntrinsicBounds(
                if (drawableStart != -1) drawableStart else 0,
                0,
                drawableEnd,
                0
            )
            binding.aoButtonText.compoundDrawablePadding = drawablePadding
        }

        // The array is recycled only after the last attribute read.
        typedArray.recycle()
    }

    /**
     * Returns plain pixel values: 4 for Large and Medium, 2 otherwise. It reads buttonSize, so it
     * must run after the size lookup.
     */
    private fun getDrawablePadding(): Int {
        return when (buttonSize) {
            ButtonSize.Large, ButtonSize.Medium -> { 4 }
            else -> { 2 }
        }
    }

    /**
     * The background and the text are toggled together, so state-dependent background and colour
     * resources change as one.
     */
    fun setButtonEnabled(value: Boolean) {
        binding.aoButtonBackground.isEnabled = value
        binding.aoButtonText.isEnabled = value
    }

    fun setText(value: CharSequence) {
        binding.aoButtonText.text = value
    }
}
