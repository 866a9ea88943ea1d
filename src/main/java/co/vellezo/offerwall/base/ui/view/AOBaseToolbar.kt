/*
 * Builds a toolbar by inflating a layout, checking that its five child views exist and wrapping
 * them in a binding that every later call goes through. The constructor applies the title and the
 * support-icon visibility from XML attributes. Vellezo.config.navigationHelpButtonType then
 * chooses between the icon and the text support button. Callers wire the back and support clicks
 * one by one or in a single configure call.
 */
package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoButtonType
import co.vellezo.offerwall.base.ui.AOBaseToolbarBinding
import co.vellezo.offerwall.base.ui.R

internal class AOBaseToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is assigned in init before the attributes are applied, because setTitle and
     * setSupportVisible read it.
     */
    private val binding: AOBaseToolbarBinding

    init {
        // attachToRoot is false and the view is added by hand, so view is the inflated layout root
        // that the binding casts to ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.ao_base_toolbar, this, false)
        addView(view)

        // every view of the layout is required; the first missing one is reported
        val back = view.findViewById<AppCompatImageView>(R.id.ao_toolbar_back)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ao_toolbar_back))
        val support = view.findViewById<AppCompatImageView>(R.id.ao_toolbar_support)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ao_toolbar_support))
        val supportContainer = view.findViewById<ConstraintLayout>(R.id.ao_toolbar_support_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ao_toolbar_support_container))
        val supportText = view.findViewById<AppCompatTextView>(R.id.ao_toolbar_support_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ao_toolbar_support_text))
        val title = view.findViewById<AOTextView>(R.id.ao_toolbar_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ao_toolbar_title))

        binding = AOBaseToolbarBinding(
            root = view as ConstraintLayout,
            back = back,
            support = support,
            supportContainer = supportContainer,
            supportText = supportText,
            title = title,
        )

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AOBaseToolbar,
            defStyleAttr,
            0
        )
        // A missing aoTitle leaves the layout's own title text in place.
        typedArray.getString(R.styleable.AOBaseToolbar_aoTitle)?.let {
            setTitle(it)
        }
        setSupportVisible(typedArray.getBoolean(R.styleable.AOBaseToolbar_aogSupportVisible, true))
        typedArray.recycle()

        // This runs after the attribute. With Icon the icon is shown even when aogSupportVisible
        // was false. With Text the icon is hidden in favour of the text label. Any other value
        // leaves the attribute's choice and the label's layout visibility unchanged.
        when (Vellezo.config.navigationHelpButtonType) {
            VellezoButtonType.Icon -> {
                binding.supportText.visibility = GONE
                binding.support.visibility = VISIBLE
            }
            VellezoButtonType.Text -> {
                binding.supportText.visibility = VISIBLE
                binding.support.visibility = GONE
            }
            else -> {
                // do nothing
            }
        }
    }

    fun setOnBackClickListener(onClick: () -> Unit) {
        binding.back.setOnClickListener { onClick() }
    }

    /**
     * The icon and the text label get the same listener, so whichever one the config made visible
     * responds.
     */
    fun setOnSupportClickListener(onClick: () -> Unit) {
        binding.support.setOnClickListener { onClick() }
        binding.supportText.setOnClickListener { onClick() }
    }

    /**
     * This touches only the icon. The text label's visibility is left to the config branch in
     * init.
     */
    fun setSupportVisible(visible: Boolean) {
        binding.support.visibility = if (visible) VISIBLE else GONE
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setTitle(@StringRes rid: Int) {
        setTitle(context.getString(rid))
    }

    fun configure(
        title: String?,
        supportVisible: Boolean = true,
        onBackClick: () -> Unit,
        onSupportClick: () -> Unit
    ) {
        // A null title keeps the current text. supportVisible is always applied, so leaving it out
        // shows the icon again.
        title?.let { setTitle(it) }
        setSupportVisible(supportVisible)
        setOnBackClickListener(onBackClick)
        setOnSupportClickListener(onSupportClick)
    }
}
