package app.component.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import viewitem.ComponentEntry
import io.sentry.compose.SentryModifier
import kotlin.Unit
import app.assembly.ComponentModel

/**
 * Emits one entry inside its own layout node and reports that node's measured size to
 * onItemSelected.
 */
class StickyHeaderContent(
    private val onItemSelected: (IntSize) -> Unit,
    private val content: w2.b_2,
    private val item: ComponentEntry<ComponentModel, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        // Skips only when the flags report no change and the composer allows skipping.
        if ((flags and 0x81) != 0x80 || !composer.skipping) {
            val containerModifier = SentryModifier.a("<anonymous>")

            composer.startReplaceGroup(5004770)
            val callbackChanged = composer.changed(onItemSelected)
            var sizeCallback = composer.rememberedValue()
            // The callback is rebuilt whenever onItemSelected changes, so size reports never reach
            // a stale handler.
            if (callbackChanged || sizeCallback == Composer.Empty) {
                sizeCallback = { itemInfo: IntSize ->
                    onItemSelected(itemInfo)
                }
                composer.updateRememberedValue(sizeCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onSizeChangedCallback = sizeCallback as (IntSize) -> Unit
            composer.endReplaceGroup()

            // onSizeChanged fires after the first layout and again each time the size changes.
            val boxModifier = containerModifier.then(Modifier.onSizeChanged(onSizeChangedCallback))

            // Box 레이아웃 노드를 직접 구성
            val measurePolicy = w1.h_2.d(a3.d_2.a_2.a, false)
            val currentComposition = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(boxModifier, composer)
            val factory = z3.e_2.a_2.b_4
            // Emitting a node requires an applier; without one this throws instead of creating a
            // node.
            if (composer.applier == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is built only on insertion; on recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            o2.b4_2.a(measurePolicy, z3.e_2.a_2.f, composer)
            o2.b4_2.a(localMap, z3.e_2.a_2.e_4, composer)
            val setKeyHash = z3.e_2.a_2.g
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != currentComposition) {
                com.facebook.appevents.r_2.a(currentComposition, composer, currentComposition, setKeyHash)
            }
            o2.b4_2.a(materializedModifier, z3.e_2.a_2.d_4, composer)
            // The content is emitted between startReusableNode and endNode, so it becomes this
            // node's children and is laid out by measurePolicy.
            content.invoke(item, composer, 8)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
