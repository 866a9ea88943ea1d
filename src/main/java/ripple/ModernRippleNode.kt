/*
 * Hosts the ripple the same way as LegacyRippleNode, but built on RippleNode. T1 obtains a
 * RippleHostView from a RippleContainer for each press, U1 draws it onto the native canvas, and X1
 * calls d on it. Instead of relying on state reads, every change to ripple is followed by
 * invalidateDraw, and the host receives a callback that also calls it. M1 returns the host to the
 * container, with the same steps the legacy node uses when it is forgotten.
 */
package ripple

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleNode
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material.ripple.RippleHostKey
import androidx.compose.material.ripple.RippleHostView

class ModernRippleNode(
    interactionSource: InteractionSource,
    bounded: Boolean,
    radius: Dp,
    color: ColorProducer,
    rippleAlpha: () -> RippleAlpha
) : RippleNode(
    interactionSource = interactionSource,
    bounded = bounded,
    radius = radius,
    color = color,
    rippleAlpha = rippleAlpha
), RippleHostKey {
    /**
     * Resolved lazily in T1 from the current LocalView. M1 does nothing while it is null.
     */
    var controller: RippleContainer? = null
    var ripple: RippleHostView? = null

    override fun M1() {
        val controller = controller
        if (controller != null) {
            // Clears ripple and requests a redraw before the host is released.
            p1()
            // Release the host view back to the container so it can be reused
            val hostMap = controller.e
            val host = hostMap.a[this]
            if (host != null) {
                host.c()
                // The removal from hostMap.b must come before this node's key leaves hostMap.a,
                // because it reads that entry.
                hostMap.a[this]?.let { hostMap.b.remove(it) }
                hostMap.a.remove(this)
                controller.d.add(host)
            }
        }
    }

    override fun T1(interaction: PressInteraction.Press, size: Size, radius: Float) {
        // Reads LocalView when a press arrives and caches the container for later presses and for
        // M1.
        val controller = controller ?: Ripple_androidKt.a(Ripple_androidKt.b(currentValueOf(LocalView))).also {
            controller = it
        }
        val ripple = controller.a(this)
        ripple.b(
            interaction, q, size, radius.roundToInt(), V1(), s().pressedAlpha
        ) { invalidateDraw() }
        this.ripple = ripple
        // Requests a draw so that U1 picks up the new host.
        invalidateDraw()
    }

    override fun U1(scope: DrawScope) {
        val canvas = scope.drawContext.canvas
        // Drawing is skipped when no host is stored.
        ripple?.apply {
            e(v, V1(), s().pressedAlpha)
            draw(canvas.nativeCanvas)
        }
    }

    override fun X1(interaction: PressInteraction.Press) {
        ripple?.d()
    }

    /**
     * No state is read during drawing here, so clearing ripple needs an explicit invalidateDraw to
     * remove the drawn ripple.
     */
    override fun p1() {
        ripple = null
        invalidateDraw()
    }
}
