package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import co.vellezo.offerwall.base.ui.LabelPosition
import co.vellezo.offerwall.base.ui.R
import co.vellezo.offerwall.base.ui.TextVariant
import co.vellezo.offerwall.base.ui.TwoLineTextBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

/**
 * 상단과 하단에 텍스트를 두 줄로 표시할 수 있는 커스텀 TextView입니다.
 *
 * 이 뷰는 두 개의 텍스트를 수직으로 나누어 표시할 수 있으며,
 * xml 속성을 통해 텍스트의 색상, 스타일, 레이아웃을 커스터마이징할 수 있습니다.
 *
 */
internal class AOTwoLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * ViewBinding을 이용한 레이아웃 바인딩 객체 입니다.
     * 레이아웃 내의 UI 요소에 대한 직접적인 접근을 제공합니다.
     */
    private val binding: TwoLineTextBinding

    /**
     * Kotlin runs init blocks and property initializers in declaration order. This block must stay
     * first, because the later init block writes topText and bottomText through binding.
     */
    init {
        // 레이아웃을 inflate 한 뒤 필수 하위 뷰를 찾아 바인딩을 만듭니다.
        val root = LayoutInflater.from(context).inflate(R.layout.ao_two_line_text, this, false)
        // The view is inflated with attachToRoot false and then added by hand. That makes root the
        // inflated ConstraintLayout itself, which the binding cast below relies on.
        addView(root)
        val bottomTextView = ViewBindings.findChildViewById<android.view.View>(root, R.id.ao_two_line_text_bottom_text) as AOTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.ao_two_line_text_bottom_text)
            )
        val topTextView = ViewBindings.findChildViewById<android.view.View>(root, R.id.ao_two_line_text_top_text) as AOTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.ao_two_line_text_top_text)
            )
        binding = TwoLineTextBinding(root as ConstraintLayout, bottomTextView, topTextView)
    }

    /**
     * 상단과 하단 텍스트 중 어떤 텍스트에 특정 스타일을 적용할지 결정하는 필드입니다 (기본값: LabelBottom).
     * XML 속성 `app:aoTwoLineLabelPosition`을 통해 설정할 수 있습니다.
     */
    var labelPosition: LabelPosition = LabelPosition.LabelBottom

    /**
     * 텍스트의 색상 변화를 지정하는 필드입니다 (기본값: PrimaryCustom).
     * XML 속성 `app:aoTwoLineTextVariant`를 통해 설정할 수 있습니다.
     */
    private var variant: TextVariant = TextVariant.PrimaryCustom

    /**
     * labelPosition and variant are declared above this block, so their defaults are assigned
     * first and then overwritten by the XML values here.
     */
    init {
        context.withStyledAttributes(attrs, R.styleable.AOTwoLineTextView, defStyleAttr, 0) {
            // A missing attribute reads 0, which selects the first declared entry. An ordinal with
            // no matching entry falls back to LabelBottom instead of throwing.
            labelPosition = getInt(
                R.styleable.AOTwoLineTextView_aoTwoLineLabelPosition,
                0
            ).let { ordinal -> LabelPosition.values().firstOrNull { it.ordinal == ordinal } }
                ?: LabelPosition.LabelBottom

            variant = getInt(
                R.styleable.AOTwoLineTextView_aoTwoLineTextVariant,
                0
            ).let { ordinal -> TextVariant.values().firstOrNull { it.ordinal == ordinal } }
                ?: TextVariant.PrimaryCustom

            // Empty or absent XML text is skipped, so the layout's own text stays in place.
            getText(R.styleable.AOTwoLineTextView_aoTopText)?.let { text ->
                if (text.isNotEmpty()) {
                    topText = text
                }
            }
            getText(R.styleable.AOTwoLineTextView_aoBottomText)?.let { text ->
                if (text.isNotEmpty()) {
                    bottomText = text
                }
            }

            // Styles are applied only here, so labelPosition and variant have no effect after
            // construction.
            applyTextStyles()
        }
    }

    /**
     * 설정된 labelPosition과 variant에 따라 텍스트의 스타일과 색상을 적용합니다.
     *
     */
    fun applyTextStyles() {
        when (labelPosition) {
            LabelPosition.LabelTop -> {
                binding.topText.setTextAppearance(R.style.AOTextLabel_Regular)
                binding.bottomText.setTextAppearance(R.style.AOTextBody1_Bold)
            }

            LabelPosition.LabelBottom -> {
                binding.topText.setTextAppearance(R.style.AOTextBody1_Bold)
                binding.bottomText.setTextAppearance(R.style.AOTextLabel_Regular)
            }
        }

        // 색상 설정
        val colorResourceId = when (variant) {
            TextVariant.PrimaryCustom -> R.color.ao_text_primary_custom_color
            TextVariant.PrimaryDefault -> R.color.ao_text_primary_default_color
        }

        // The color is set after setTextAppearance so that any color an appearance style defines
        // cannot override the variant color.
        val textColorStateList = ContextCompat.getColorStateList(context, colorResourceId)
        binding.topText.setTextColor(textColorStateList)
        binding.bottomText.setTextColor(textColorStateList)
    }

    /**
     * 바텀 텍스트 입니다.
     */
    var bottomText: CharSequence
        get() = binding.bottomText.text
        set(value) {
            // Equal text is not reassigned, so an unchanged value does not reset the TextView.
            if (binding.bottomText.text == value) return
            binding.bottomText.text = value
        }

    /**
     * 탑 텍스트 입니다.
     */
    var topText: CharSequence
        get() = binding.topText.text
        set(value) {
            if (binding.topText.text == value) return
            binding.topText.text = value
        }

    /**
     * 버튼의 활성화 상태를 설정하는 함수입니다.
     *
     * @param value 활성화 여부 (true: 활성화, false: 비활성화)
     */
    fun setButtonEnabled(value: Boolean) {
        // Both texts share one enabled state, so the shared color state list resolves the same
        // state for each.
        binding.topText.isEnabled = value
        binding.bottomText.isEnabled = value
    }
}
