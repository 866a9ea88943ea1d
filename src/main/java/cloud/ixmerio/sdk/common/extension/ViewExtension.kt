/*
 * Extension functions for Android views cover three jobs: growing a view's top and/or bottom
 * margin by the system-bar insets, showing or hiding the soft keyboard and rounding corners, and
 * laying out badge and text-box views inside a FrameLayout. The inset helpers save the view's
 * margin once, when it is attached, and add the current inset to that saved value each time insets
 * arrive. The badge and text-box helpers each follow the same order: build fresh FrameLayout
 * params with a gravity from calculateGravity, write margins from the padding model with
 * applyMargins, then call refreshLayout. API 26 font calls sit in PlatformImpl and run only behind
 * an SDK check.
 */
package cloud.ixmerio.sdk.common.extension

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.graphics.fonts.FontVariationAxis
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.Locale

/**
 * Adds the bottom system-bar inset to the bottom margin saved before any inset is applied.
 * Repeated inset passes therefore never stack: a saved 12 plus an inset of 48 stays 60 every time.
 * If the params are not MarginLayoutParams, the saved margin is 0 and the listener changes
 * nothing.
 */
fun View.applyBottomInsetWithOriginalMargin() {
    if (isAttachedToWindow) {
        val lp = layoutParams as? ViewGroup.MarginLayoutParams
        val originalBottomMargin = lp?.bottomMargin ?: 0

        // Setting this listener replaces any inset listener already on the view.
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val bottomInset = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars() or
                            WindowInsetsCompat.Type.navigationBars() or
                            WindowInsetsCompat.Type.systemBars()
                ).bottom
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.bottomMargin = originalBottomMargin + bottomInset
                    view.layoutParams = params
                }
                // Returns the insets unconsumed, so child views still receive them.
                insets
            }

    } else {
        // Before attach the margin may not be final, so it is saved in the first attach callback
        // instead.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing itself makes the save and listener setup happen once, not on every
                // re-attach.
                v.removeOnAttachStateChangeListener(this)
                // save original margins at attach time
                val lp = layoutParams as? ViewGroup.MarginLayoutParams
                val originalBottomMargin = lp?.bottomMargin ?: 0

                ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
                    val bottomInset = insets.getInsets(
                        WindowInsetsCompat.Type.statusBars() or
                                WindowInsetsCompat.Type.navigationBars() or
                                WindowInsetsCompat.Type.systemBars()
                    ).bottom
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.bottomMargin = originalBottomMargin + bottomInset
                        view.layoutParams = params
                    }
                    insets
                }
            }

            // Detach is ignored; the inset listener stays installed.
            override fun onViewDetachedFromWindow(v: View) { /* no-op */
            }
        })
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides whatever keyboard belongs to this view's window, which need not be the one this view
    // opened.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * requestLayout schedules a new measure and layout pass, and invalidate schedules a redraw for
 * this frame.
 */
fun View.refreshLayout() {
    this.requestLayout()
    this.invalidate()
}

/**
 * The outline is rebuilt from the view's width and height each time the framework asks for it, so
 * it follows size changes. clipToOutline then clips the drawn content to that rounded rectangle.
 */
fun View.setCornerRounded(radius: Float) {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    this.clipToOutline = true
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

/**
 * Same scheme as the bottom variant, applied to the top margin and top inset only.
 */
fun View.applyTopInsetWithOriginalMargin() {
    if (isAttachedToWindow) {
        val lp = layoutParams as? ViewGroup.MarginLayoutParams
        val originalTopMargin = lp?.topMargin ?: 0

        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val topInset = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars() or
                            WindowInsetsCompat.Type.navigationBars() or
                            WindowInsetsCompat.Type.systemBars()
                ).top
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = originalTopMargin + topInset
                    view.layoutParams = params
                }
                insets
            }

    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                // save original margins at attach time
                val lp = layoutParams as? ViewGroup.MarginLayoutParams
                val originalTopMargin = lp?.topMargin ?: 0

                ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
                    val topInset = insets.getInsets(
                        WindowInsetsCompat.Type.statusBars() or
                                WindowInsetsCompat.Type.navigationBars() or
                                WindowInsetsCompat.Type.systemBars()
                    ).top
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.topMargin = originalTopMargin + topInset
                        view.layoutParams = params
                    }
                    insets
                }
            }

            override fun onViewDetachedFromWindow(v: View) { /* no-op */
            }
        })
    }
}

/**
 * Saves both margins once and applies the top and bottom insets together in one listener. Example:
 * with saved margins of 8 and 0 and bar insets of 24 and 48, the margins become 32 and 48.
 */
fun View.applyTopAndBottomInsetWithOriginalMargin() {
    if (isAttachedToWindow) {
        val lp = layoutParams as? ViewGroup.MarginLayoutParams
        val originalTopMargin = lp?.topMargin ?: 0
        val originalBottomMargin = lp?.bottomMargin ?: 0

        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val insetsTypeMask = WindowInsetsCompat.Type.statusBars() or
                        WindowInsetsCompat.Type.navigationBars() or
                        WindowInsetsCompat.Type.systemBars()
                val systemBars = insets.getInsets(insetsTypeMask)

                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = originalTopMargin + systemBars.top
                    params.bottomMargin = originalBottomMargin + systemBars.bottom
                    view.layoutParams = params
                }
                insets
            }

    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                // save original margins at attach time
                val lp = layoutParams as? ViewGroup.MarginLayoutParams
                val originalTopMargin = lp?.topMargin ?: 0
                val originalBottomMargin = lp?.bottomMargin ?: 0

                ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
                    val insetsTypeMask = WindowInsetsCompat.Type.statusBars() or
                            WindowInsetsCompat.Type.navigationBars() or
                            WindowInsetsCompat.Type.systemBars()
                    val systemBars = insets.getInsets(insetsTypeMask)
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.topMargin = originalTopMargin + systemBars.top
                        params.bottomMargin = originalBottomMargin + systemBars.bottom
                        view.layoutParams = params
                    }
                    insets
                }
            }

            override fun onViewDetachedFromWindow(v: View) { /* no-op */
            }
        })
    }
}

/**
 * Acts only when the params are FrameLayout.LayoutParams, and edits them in place without
 * reassigning them. Example: horizontal 16 and vertical 8 set left and right to 16, and top and
 * bottom to 8.
 */
private fun View.applyMargins(paddingSize: IxmeRioPadding) {
    (layoutParams as? FrameLayout.LayoutParams)?.apply {
        leftMargin = paddingSize.horizontal
        rightMargin = paddingSize.horizontal
        topMargin = paddingSize.vertical
        bottomMargin = paddingSize.vertical
    }
}
/**
 * A missing axis defaults to centre. Example: LEFT with BOTTOM gives START or BOTTOM; with both
 * axes centred, the result equals Gravity.CENTER.
 */
private fun calculateGravity(alignment: IxmeRioAlignment): Int {
    val horizontalGravity = when (alignment.horizontal ?: IxmeRioHorizontalAlign.CENTER) {
        IxmeRioHorizontalAlign.LEFT -> Gravity.START
        IxmeRioHorizontalAlign.CENTER -> Gravity.CENTER_HORIZONTAL
        IxmeRioHorizontalAlign.RIGHT -> Gravity.END
    }

    val verticalGravity = when (alignment.vertical ?: IxmeRioVerticalAlign.CENTER) {
        IxmeRioVerticalAlign.TOP -> Gravity.TOP
        IxmeRioVerticalAlign.CENTER -> Gravity.CENTER_VERTICAL
        IxmeRioVerticalAlign.BOTTOM -> Gravity.BOTTOM
    }

    return horizontalGravity or verticalGravity
}

/**
 * Both a null layout and a null alignment field fall back to centre on each axis, so callers
 * always get concrete values.
 */
internal fun IxmeRioLayout?.getSafeAlignment(): IxmeRioAlignment {
    return IxmeRioAlignment(
        horizontal = this?.alignment?.horizontal ?: IxmeRioHorizontalAlign.CENTER,
        vertical = this?.alignment?.vertical ?: IxmeRioVerticalAlign.CENTER
    )
}

/**
 * A null layout or a null padding field yields zero padding.
 */
internal fun IxmeRioLayout?.getSafePadding(): IxmeRioPadding {
    return this?.padding ?: IxmeRioPadding(0, 0)
}

/**
 * Params are replaced before applyMargins runs, so the margins land on the new object; reversing
 * the order would lose them.
 */
internal fun android.widget.ImageView.configureBadgeView(width: Int, height: Int, alignment: IxmeRioAlignment, padding: IxmeRioPadding){
    layoutParams = FrameLayout.LayoutParams(width, height).apply {
        gravity = calculateGravity(alignment)
    }
    applyMargins(padding)
    refreshLayout()
}

internal fun TextView.configureTextBoxView(
    isActive: Boolean,
    text: String?,
    fontSize: Float,
    textColor: Int,
    backgroundColor: Int,
    borderRadius: Int,
    paddingX: Int,
    paddingY: Int,
    alignment: IxmeRioAlignment,
    padding: IxmeRioPadding
) {
    // An inactive box is hidden with GONE but still fully configured, so showing it later needs no
    // second call.
    visibility = if (isActive) View.VISIBLE else View.GONE
    gravity = Gravity.CENTER
    this.text = text

    // Removes the font's extra top and bottom padding and any added line spacing, so the box
    // height follows paddingY and the glyphs closely.
    setIncludeFontPadding(false)
    setLineSpacing(0f, 1f)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The size is truncated. Example: 14.7 becomes 14, which enables the variation path and
        // sets 'opsz' to 14; any value of 4 or below clears the variation settings.
        val levelListTextSize = fontSize.toInt()
        when {
            levelListTextSize > 4 -> {
                PlatformImpl.setTextLocale(this)
                PlatformImpl.setFontVariationSettings(this, levelListTextSize)
            }
            else -> PlatformImpl.setFontVariationSettingsToNull(this)
        }
    }
    // The setter takes scaled-pixel units; a size of 0 or less keeps the view's current size.
    if (fontSize > 0f) textSize = fontSize
    setTextColor(textColor)
    // A positive radius needs a GradientDrawable to round the fill; otherwise a plain colour
    // background is used.
    if (borderRadius > 0) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
            cornerRadius = borderRadius.toFloat()
        }
    } else {
        setBackgroundColor(backgroundColor)
    }
    // paddingX is inner padding on both sides, paddingY on top and bottom; the outer offset comes
    // from the padding model through applyMargins.
    setPadding(paddingX, paddingY, paddingX, paddingY)
    layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = calculateGravity(alignment)
    }
    applyMargins(padding)
    refreshLayout()
}

/**
 * Clears any placeholder background and fading, and FIT_START scales the image, keeping its aspect
 * ratio, and aligns it to the start and top.
 */
internal fun ImageView.configureLoadedImage() {
    setBackgroundColor(Color.TRANSPARENT)
    alpha = 1f
    scaleType = ImageView.ScaleType.FIT_START
}

@RequiresApi(Build.VERSION_CODES.O)
private object PlatformImpl {
    @DoNotInline
    fun setFontVariationSettings(textView: TextView, size: Int){
        // Each settings string is parsed into an axis array; listOfNotNull drops null results and
        // flatMap merges the arrays before they are written back as one settings string.
        val fontVariationSettings = listOfNotNull(
            FontVariationAxis.fromFontVariationSettings("'opsz' $size"),
            FontVariationAxis.fromFontVariationSettings("'XTRA' 700"),
        ).flatMap { it.asList() }
        textView.fontVariationSettings = FontVariationAxis.toFontVariationSettings(fontVariationSettings.toTypedArray())
    }

    @DoNotInline
    fun setFontVariationSettingsToNull(textView: TextView) {
        textView.fontVariationSettings = null
    }

    @DoNotInline
    fun setTextLocale(textView: TextView) {
        // The locale is set before the variation settings in configureTextBoxView, and it affects
        // how the text is shaped and broken into lines.
        textView.textLocale = Locale.KOREAN
    }
}
