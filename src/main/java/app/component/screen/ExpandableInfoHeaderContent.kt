package app.component.screen

import com.meltatec.feature.ably.domain.dto.component.meta.ExpandableInfoHeader
import infoheader.ExpandableInfoHeaderComponentsKt
import io.sentry.compose.SentryModifier
import kotlin.reflect.KFunction
import androidx.compose.runtime.Composer
import app.factory.NestedScrollWrapper
import viewmodel.ComponentScreenController
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Expandable info header item: remembers a click action and a toggle reference, then renders the
 * header.
 */
class ExpandableInfoHeaderContent(
    val callback: NestedScrollWrapper,
    val header: ExpandableInfoHeader,
    val viewModel: ComponentScreenController,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        visibilityScope: androidx.compose.animation.AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceGroup(5004770)
        val currentCallback = callback
        val callbackChanged = composer.changedInstance(currentCallback)
        var rememberedClick = composer.rememberedValue()
        val empty = Composer.Empty
        // The click action is rebuilt only when H(callback) returns true or nothing is stored yet.
        // Otherwise the stored action is reused.
        if (callbackChanged || rememberedClick == empty) {
            rememberedClick = InfoHeaderClickAction(currentCallback)
            composer.updateRememberedValue(rememberedClick)
        }
        // A stored value that is not a Function0 would throw here.
        val liveSignal = rememberedClick as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(5004770)
        val controller = viewModel
        val controllerChanged = composer.changedInstance(controller)
        var rememberedToggle = composer.rememberedValue()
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
            composer.updateRememberedValue(reference)
            rememberedToggle = reference
        }
        val toggle = rememberedToggle as KFunction<*>
        composer.endReplaceGroup()
        // The header receives the reference as a plain Function1 taking the new expanded state.
        val onExpandChanged = toggle as Function1<*, *>

        val modifier = Modifier.sentryTag("<anonymous>")
            .then(
                Modifier.padding(horizontal = Dp(16f)).padding(top = Dp(8f), bottom = Dp(8f)),
            )

        ExpandableInfoHeaderComponentsKt.content(liveSignal, header, onExpandChanged, modifier, composer, 3072)
    }
}
