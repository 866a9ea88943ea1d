/*
 * Lays out one lazy-list item in a single box-style layout node aligned to the top start. It
 * reports the node's size to onItemSelected whenever that size changes, and it composes content
 * with item as the node's children. The node is emitted by hand: the measure policy, composition
 * locals, key hash and modifier are set on it between startReusableNode and endNode, and content
 * must run between those two calls.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.component.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import viewitem.ViewItem
import io.sentry.compose.SentryModifier
import kotlin.Unit
import app.assembly.BannerType
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag

class StickyHeaderContent(
    private val onItemSelected: (IntSize) -> Unit,
    private val content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    private val item: ViewItem<BannerType, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        // Only bits 0x1 and 0x80 are checked: flags 0x80 on a skipping composer skip the group,
        // and anything else redraws.
        if ((flags and 0x81) != 0x80 || !composer.skipping) {
            val containerModifier = Modifier.sentryTag("<anonymous>")

            composer.startReplaceGroup(5004770)
            val callbackChanged = composer.changed(onItemSelected)
            var sizeCallback = composer.rememberedValue()
            // The wrapper is rebuilt only when onItemSelected changes, so onSizeChanged keeps the
            // same callback across recompositions; the callback receives the box's size in pixels.
            if (callbackChanged || sizeCallback == Composer.Empty) {
                sizeCallback = { itemInfo: IntSize ->
                    onItemSelected(itemInfo)
                }
                composer.updateRememberedValue(sizeCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onSizeChangedCallback = sizeCallback as (IntSize) -> Unit
            composer.endReplaceGroup()

            val boxModifier = containerModifier.then(Modifier.onSizeChanged(onSizeChangedCallback))

            // Box 레이아웃 노드를 직접 구성
            val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val currentComposition = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(boxModifier)
            val factory = ComposeUiNode.Constructor
            // Emitting a node needs an applier; without one this path throws instead of going on.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is created from ComposeUiNode.Constructor; on later
            // passes the existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in the group and pushed to the node only on insert or when it
            // differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != currentComposition) {
                composer.updateRememberedValue(currentComposition); composer.apply(currentComposition, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Passing 8 leaves bits 0x6 clear, so a callee built like ItemContentRenderer works
            // out whether the item changed with changedInstance.
            content.invoke(item, composer, 8)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
