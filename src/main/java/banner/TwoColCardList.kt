@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package banner

import androidx.compose.foundation.layout.LayoutWeightElement
import io.sentry.compose.SentryModifier
import component.presentation.Slot
import visibility.retainedHolder
import app.compose.state.trackDisplayDefaults
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.foundation.layout.height

/**
 * Lays out the first two slots side by side. Slots past index 1 are never composed, and a missing
 * slot leaves its cell empty.
 */
@Suppress("UNCHECKED_CAST")
fun TwoColCardList(changed: Int, modifier: Modifier?, item: List<Slot>, composer: Composer?) {
    // Throws if composer is null.
    val restartComposer = composer!!.startRestartGroup(1366870119)
    var dirty = changed
    if ((changed and 6) == 0) {
        // Bit 8 of changed decides which of the two checks is used for item.
        val itemChanged = if ((changed and 8) == 0) restartComposer.changed(item) else restartComposer.changedInstance(item)
        dirty = (if (itemChanged) 4 else 2) or changed
    }
    // The modifier bits are always forced to 0x30, so only item can force the non-skip path.
    dirty = dirty or 0x30
    val currentModifier: Modifier?
    if ((dirty and 0x13) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        currentModifier = modifier
    } else {
        val arrangement = Arrangement.spacedBy(Dp(2))
        val intrinsicSize = androidx.compose.foundation.layout.IntrinsicSize.Max
        currentModifier = Modifier
        val sizedModifier = currentModifier.height(intrinsicSize).padding(horizontal = Dp(0))
        val holder = retainedHolder(restartComposer)
        restartComposer.startReplaceGroup(5004770)
        // Rebuilds the display block when the item bits equal 4, or when bit 8 is set and the item
        // check reports a change. Otherwise the stored block is reused.
        val listChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && restartComposer.changedInstance(item))
        var displayBlock = restartComposer.rememberedValue()
        if (listChanged || displayBlock === Composer.Empty) {
            displayBlock = InvokeAllSuspendLambda(item)
            restartComposer.updateRememberedValue(displayBlock)
        }
        val onDisplay = displayBlock as suspend () -> Unit
        restartComposer.endReplaceGroup()
        // Display tracking covers the whole row and receives item, the holder and the block built
        // above.
        val trackedModifier = sizedModifier.trackDisplayDefaults(item, holder, onDisplay)
        val rowModifier = Modifier.sentryTag("TwoColCardListAtomicLayout").then(trackedModifier)

        // Row holding the two card slots
        val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, Alignment.Top, restartComposer, 54)
        // The row node is created or reused. Its measure policy, locals, composite key and
        // modifier are then set in that order.
        val rowKey = restartComposer.compoundKeyHash
        val rowLocals = restartComposer.currentCompositionLocalMap
        val rowMaterialized = restartComposer.materialize(rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(restartComposer).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(restartComposer).set(rowLocals, setLocals)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        // The composite key is written only for a new node or when the stored key differs.
        if (restartComposer.inserting || restartComposer.rememberedValue() != rowKey) {
            restartComposer.updateRememberedValue(rowKey); restartComposer.apply(rowKey, setCompositeKey)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(restartComposer).set(rowMaterialized, setModifier)

        // First slot
        val firstTag = Modifier.sentryTag("TwoColCardListAtomicLayout")
        // Cannot fail, because the weight is the constant 1.0.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        val firstModifier = firstTag.then(
            LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true).fillMaxSize(1.0f)
        )
        val boxAlignment = Alignment.TopStart
        val firstPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(boxAlignment, false)
        val firstKey = restartComposer.compoundKeyHash
        val firstLocals = restartComposer.currentCompositionLocalMap
        val firstMaterialized = restartComposer.materialize(firstModifier)
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        Updater<ComposeUiNode>(restartComposer).set(firstPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(restartComposer).set(firstLocals, setLocals)
        if (restartComposer.inserting || restartComposer.rememberedValue() != firstKey) {
            restartComposer.updateRememberedValue(firstKey); restartComposer.apply(firstKey, setCompositeKey)
        }
        Updater<ComposeUiNode>(restartComposer).set(firstMaterialized, setModifier)
        // getOrNull keeps a list with fewer than two slots from throwing.
        val firstSlot = item.getOrNull(0)
        restartComposer.startReplaceGroup(1484240294)
        if (firstSlot != null) {
            firstSlot.compose(restartComposer)
        }
        restartComposer.endReplaceGroup()
        restartComposer.endNode()

        // Second slot
        val secondTag = Modifier.sentryTag("TwoColCardListAtomicLayout")
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        val secondModifier = secondTag.then(
            LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true).fillMaxSize(1.0f)
        )
        // The second cell repeats the first cell's node setup with its own key, locals and
        // modifier.
        val secondPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(boxAlignment, false)
        val secondKey = restartComposer.compoundKeyHash
        val secondLocals = restartComposer.currentCompositionLocalMap
        val secondMaterialized = restartComposer.materialize(secondModifier)
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        Updater<ComposeUiNode>(restartComposer).set(secondPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(restartComposer).set(secondLocals, setLocals)
        if (restartComposer.inserting || restartComposer.rememberedValue() != secondKey) {
            restartComposer.updateRememberedValue(secondKey); restartComposer.apply(secondKey, setCompositeKey)
        }
        Updater<ComposeUiNode>(restartComposer).set(secondMaterialized, setModifier)
        val secondSlot = item.getOrNull(1)
        restartComposer.startReplaceGroup(-416857521)
        if (secondSlot != null) {
            secondSlot.compose(restartComposer)
        }
        restartComposer.endReplaceGroup(); restartComposer.endNode(); restartComposer.endNode()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // Stores a restart with the original changed flags, the modifier in use and the same item.
        scope.updateScope(TwoColCardListRecompose(changed, currentModifier, item))
    }
}
