/*
 * Draws a press ripple for a Compose node using a RippleHostView taken from a RippleContainer,
 * which is obtained from the given ViewGroup. a records the drawn size and radius, draws the
 * content, then draws the current host onto the native canvas. t fetches a host for a new press
 * using those recorded values, and u calls d on it. Redraws are driven by state: ripple is set on
 * each press, and the host's callback flips pressed through ToggleCheckedAction. When the node
 * leaves composition, its host is added back to controller.d.
 */
package ripple

import android.view.ViewGroup
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import androidx.compose.material.ripple.getRippleEndRadius
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material.ripple.RippleHostKey
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

@Deprecated("Replaced by the new RippleNode implementation")
class LegacyRippleNode(
    val bounded: Boolean,
    val radius: Dp,
    val color: State<Color>,
    val rippleAlpha: State<RippleAlpha>,
    val view: ViewGroup
) : RippleIndicationInstance(bounded, rippleAlpha),
    RememberObserver,
    RippleHostKey {

    /**
     * Fetched on the first press in t and kept afterwards. While it is null, onForgotten and
     * onAbandoned do nothing.
     */
    var controller: RippleContainer? = null
    val ripple: MutableState<RippleHostView?> = mutableStateOf(null)
    /**
     * Starts true, and only its changes matter: a reads it so that each flip causes a redraw.
     */
    val pressed = mutableStateOf(true)
    /**
     * Set by a on every draw and read by t, so a press before the first draw passes Size.Zero and
     * a radius of -1.
     */
    var size: Size = Size.Zero
    var maxRadius: Int = -1
    val onInvalidate = ToggleCheckedAction(this)

    override fun a(scope: ContentDrawScope) {
        size = scope.size
        // A NaN radius means no fixed radius was given, so it is computed from the bounds.
        // Otherwise it is converted directly, e.g. 20.dp at density 2 gives 40 px.
        maxRadius = if (radius.value.isNaN()) {
            getRippleEndRadius(scope, bounded, scope.size).roundToInt()
        } else {
            with(scope) { radius.roundToPx() }
        }
        val rippleColor = color.value
        val alpha = rippleAlpha.value.pressedAlpha
        // The content is drawn before the ripple layers so that they paint over it.
        scope.drawContent()
        // Same radius choice as above, but kept as a Float instead of being rounded to Int.
        val stateLayerRadius = if (radius.value.isNaN()) {
            getRippleEndRadius(scope, b, scope.size)
        } else {
            with(scope) { radius.toPx() }
        }
        c.a(scope, stateLayerRadius, rippleColor)
        val canvas = scope.drawContext.canvas
        // Read unconditionally so that toggling it from onInvalidate redraws this node
        pressed.value
        // Nothing is drawn until t has stored a host, or after p1 clears it.
        ripple.value?.let {
            it.e(scope.size, rippleColor, alpha)
            it.draw(canvas.nativeCanvas)
        }
    }

    override fun onRemembered() {}

    override fun onForgotten() {
        val controller = controller
        if (controller != null) {
            // Clears ripple first, so later draws skip the host being released.
            p1()
            // Release the host view back to the container so it can be reused
            val hostMap = controller.e
            val host = hostMap.a[this]
            if (host != null) {
                host.c()
                // The host is removed from hostMap.b before this node's key leaves hostMap.a,
                // because this lookup still needs that key.
                hostMap.a[this]?.let { hostMap.b.remove(it) }
                hostMap.a.remove(this)
                controller.d.add(host)
            }
        }
    }

    /**
     * Releases the host exactly as onForgotten does.
     */
    override fun onAbandoned() {
        val controller = controller
        if (controller != null) {
            p1()
            // Release the host view back to the container so it can be reused
            val hostMap = controller.e
            val host = hostMap.a[this]
            if (host != null) {
                host.c()
                hostMap.a[this]?.let { hostMap.b.remove(it) }
                hostMap.a.remove(this)
                controller.d.add(host)
            }
        }
    }

    override fun p1() {
        ripple.value = null
    }

    override fun t(interaction: PressInteraction.Press) {
        // Resolves the container from view once and caches it for later presses and for release.
        val controller = controller ?: Ripple_androidKt.a(view).also {
            controller = it
        }
        val ripple = controller.a(this)
        ripple.b(
            interaction, bounded,
            size, maxRadius, color.value, rippleAlpha.value.pressedAlpha, this.onInvalidate
        )
        // Writing this state makes a, which reads it, draw again with the new host.
        this.ripple.value = ripple
    }

    override fun u(interaction: PressInteraction.Press) {
        // Does nothing when no host is stored.
        ripple.value?.d()
    }
}
