/*
 * Applies Balloon settings when invoked. Margins come from the padding read left-to-right, and the
 * balloon's own background, arrow, overlay and elevation are turned off. It dismisses on an
 * outside touch, on being shown again and on lifecycle pause, and every dismissal runs one
 * RemoveItemAction built from balloonContent and arrowOffset.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.LayoutDirection
import com.skydoves.balloon.Balloon

internal class BalloonStyleBlock(private val padding: PaddingValues, private val balloonContent: EventHub, private val arrowOffset: Int) : (Balloon.Builder) -> Unit {
    override fun invoke(builder: Balloon.Builder) {
        builder.setElevation(0)
        // Dp values are cut to whole numbers, so 12.5.dp gives a margin of 12.
        builder.setMarginLeft(padding.calculateLeftPadding(LayoutDirection.Ltr).value.toInt())
        builder.setMarginRight(padding.calculateRightPadding(LayoutDirection.Ltr).value.toInt())
        builder.setMarginTop(padding.calculateTopPadding().value.toInt())
        builder.setMarginBottom(padding.calculateBottomPadding().value.toInt())
        // The composable balloon content draws its own background and arrow.
        builder.setBackgroundColor(Color.Transparent.toArgb())
        builder.setIsVisibleArrow(false)
        builder.setIsVisibleOverlay(false)
        builder.setDismissWhenTouchOutside(true)
        builder.setDismissWhenShowAgain(true)
        builder.setDismissWhenLifecycleOnPause(true)
        val onDismiss = RemoveItemAction(balloonContent, arrowOffset)
        builder.setOnBalloonDismissListener { onDismiss.invoke() }
    }
}
