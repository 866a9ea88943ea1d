package app.callbacks

import align.Alignment
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.c_2
import androidx.compose.ui.d_2
import app.ui.ActionFeedbackKt
import composition.CompositeKeys
import container.BoxLayout
import kotlin.jvm.internal.Intrinsics
import material.ColorPalette
import material.LocalColors
import material.LocalContentColor
import material.TextDefaults
import material.TextKt
import node.UiNode
import runtime.Composer
import runtime.Updater

object SimpleTextKt {
    @JvmStatic
    fun SimpleText(changed: Int, modifier: d_2, text: String, onClick: () -> Any?, composer: Composer) {
        val restartComposer = composer.startRestartGroup(-774973415)
        // 32 flags onClick as changed and 16 as unchanged; 0x180 is always ORed in on top of the
        // caller's bits.
        val dirty = (if (restartComposer.changed(onClick)) 32 else 16) or changed or 0x180
        val resultModifier: d_2
        // Skipping happens only when the masked bits read unchanged and the composer allows it;
        // any changed onClick forces a full rerun.
        if ((dirty and 0x93) == 146 && restartComposer.canSkip()) {
            restartComposer.skipToGroupEnd()
            resultModifier = modifier
        } else {
            val baseModifier = d_2.a_2.b
            val boxModifier = g_2.h(g_2.f(baseModifier, 1.0f), 56f)
            restartComposer.startReplaceGroup(5004770)
            val invalid = (dirty and 0x70) == 32
            var remembered = restartComposer.rememberedValue()
            // The wrapper is rebuilt only when onClick changed or nothing is stored yet, so
            // recompositions keep passing the same object to the click modifier.
            if (invalid || remembered === Composer.Markers.EMPTY) {
                // Wraps the plain click callback so it can be passed where a suspending one is expected
                val clickRef = SimpleTextClickRef(
                    1, onClick, Intrinsics.Kotlin::class.java, "suspendConversion0",
                    "SimpleText\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0
                )
                restartComposer.updateRememberedValue(clickRef)
                remembered = clickRef
            }
            val onClickSuspend = remembered as (Any?) -> Any?
            restartComposer.endGroup(false)
            val clickModifier = ActionFeedbackKt.clickableThrottle(boxModifier, true, onClickSuspend)
            val measurePolicy = BoxLayout.measurePolicy(Alignment.Presets.CENTER, false)
            val keyHash = restartComposer.compoundKeyHash
            val localMap = restartComposer.currentCompositionLocalMap()
            val materialized = c_2.c(clickModifier, restartComposer)
            val factory = UiNode.Setters.factory
            // On recomposition the existing node is reused; a node is created only while
            // inserting.
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            Updater.set(measurePolicy, UiNode.Setters.setMeasurePolicy, restartComposer)
            Updater.set(localMap, UiNode.Setters.setLocalMap, restartComposer)
            val setKeyHash = UiNode.Setters.setKeyHash
            // The key hash is written on insert or when it differs from the stored value, avoiding
            // redundant updates.
            if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
                CompositeKeys.update(keyHash, restartComposer, keyHash, setKeyHash)
            }
            Updater.set(materialized, UiNode.Setters.setModifier, restartComposer)
            val style = (restartComposer.consume(LocalContentColor.local) as TextDefaults).textStyle
            val color = (restartComposer.consume(LocalColors.local) as ColorPalette).contentColor()
            TextKt.Text(
                text, f_2.h(g_2.f(baseModifier, 1.0f), 16f, 0.0f, 2), color,
                0L, 0L, null, null, 0L, 0, false, 0, 0, style, restartComposer, 54, 0, 65528
            )
            restartComposer.endGroup(true)
            resultModifier = baseModifier
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // Recomposing this scope calls SimpleText again with the same changed flags, text and
            // onClick.
            scope.block = SimpleTextRecompose(changed, resultModifier, text, onClick)
        }
    }
}
