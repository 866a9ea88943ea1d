package app.ui.components

import androidx.compose.ui.graphics.toArgb
import app.ui2.AppColors
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon

/**
 * Style of the header icon's tooltip: a dark rounded bubble with its arrow pointing up at the icon,
 * closed by a touch outside it. The bubble's text (IconDescription2) is drawn in the inverse text
 * colour on this background.
 */
class BalloonBuilderConfigurer : (Balloon.Builder) -> Unit {
    override fun invoke(builder: Balloon.Builder) {
        builder.setArrowOrientation(ArrowOrientation.TOP)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setArrowSize(8)
        builder.setCornerRadius(8f)
        builder.setPadding(12)
        builder.setBackgroundColor(AppColors.Grey800.toArgb())
        builder.setDismissWhenTouchOutside(true)
        builder.setDismissWhenLifecycleOnPause(true)
    }
}
