package app.component.screen

import androidx.compose.foundation.layout.f_2
import com.meltatec.feature.ably.domain.dto.component.meta.ExpandableInfoHeader
import infoheader.ExpandableInfoHeaderComponentsKt
import io.sentry.compose.SentryModifier
import kotlin.reflect.KFunction
import o2.j_2
import app.factory.NestedScrollWrapper
import viewmodel.ComponentScreenController

/**
 * Expandable info header item: remembers a click action and a toggle reference, then renders the
 * header.
 */
class ExpandableInfoHeaderContent(
    val callback: NestedScrollWrapper,
    val header: ExpandableInfoHeader,
    val viewModel: ComponentScreenController,
) : Function3<o1.j0_2, j_2, Int, Unit> {
    override fun invoke(
        visibilityScope: o1.j0_2,
        composer: j_2,
        changed: Int,
    ) {
        composer.o(5004770)
        val currentCallback = callback
        val callbackChanged = composer.H(currentCallback)
        var rememberedClick = composer.F()
        val empty = j_2.a_2.a
        // The click action is rebuilt only when H(callback) returns true or nothing is stored yet.
        // Otherwise the stored action is reused.
        if (callbackChanged || rememberedClick == empty) {
            rememberedClick = InfoHeaderClickAction(currentCallback)
            composer.A(rememberedClick)
        }
        // A stored value that is not a Function0 would throw here.
        val liveSignal = rememberedClick as Function0<*>
        composer.l()

        composer.o(5004770)
        val controller = viewModel
        val controllerChanged = composer.H(controller)
        var rememberedToggle = composer.F()
        // The same rule applies to the toggle reference, with the check made against the
        // controller.
        if (controllerChanged || rememberedToggle == empty) {
            val reference = ExpandToggleReference(
                1,
                controller,
                ComponentScreenController::class.java,
                "onToggleExpandableInfoHeader",
                "onToggleExpandableInfoHeader(Z)V",
                0,
            )
            composer.A(reference)
            rememberedToggle = reference
        }
        val toggle = rememberedToggle as KFunction<*>
        composer.l()
        // The header receives the reference as a plain Function1 taking the new expanded state.
        val onExpandChanged = toggle as Function1<*, *>

        val modifier = SentryModifier.a("<anonymous>")
            .g(
                f_2.j(
                    f_2.h(androidx.compose.ui.d_2.a_2.b, 16f, 0.0f, 2),
                    0.0f,
                    8f,
                    0.0f,
                    8f,
                    5,
                ),
            )

        ExpandableInfoHeaderComponentsKt.content(liveSignal, header, onExpandChanged, modifier, composer, 3072)
    }
}
