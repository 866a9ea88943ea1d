@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.section2

import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import io.sentry.compose.SentryModifier.sentryTag

fun SortingFilterModalScreen(
    selectedItemText: String,
    sortingList: List<SortingItem>,
    onClickItem: (SortingItem) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) {
    val startedComposer = composer!!.startRestartGroup(-83088224)
    // Bit pairs per argument are 0x4/0x2 for selectedItemText, 0x20/0x10 for sortingList and
    // 0x100/0x80 for onClickItem. 0xc00 is always set.
    val dirty = changed or (if (startedComposer.changed(selectedItemText)) 0x4 else 0x2) or
        (if (startedComposer.changedInstance(sortingList)) 0x20 else 0x10) or
        (if (startedComposer.changedInstance(onClickItem)) 0x100 else 0x80) or 0xc00
    val usedModifier: Modifier?
    // Skip when no argument changed and the composer allows skipping
    if (dirty and 0x493 == 0x492 && startedComposer.skipping) {
        startedComposer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val screenTag = Modifier.sentryTag("SortingFilterModalScreen")
        val companion = Modifier
        val fullWidth = companion.fillMaxWidth(1.0f)
        val padding = 16f
        val clipped = fullWidth.clip(androidx.compose.foundation.shape.RoundedCornerShapeKt.d(padding, padding, 0.0f, 0.0f, 12))
        val columnModifier = screenTag.then(
            clipped.background(androidx.compose.ui.graphics.Color(mb.d0_2.a(startedComposer).d), androidx.compose.ui.graphics.RectangleShape),
        )
        val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, startedComposer, 0)
        val compositeKeyHash = startedComposer.compoundKeyHash
        val localMap = startedComposer.currentCompositionLocalMap
        val materialized = startedComposer.materialize(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        startedComposer.startReusableNode()
        if (startedComposer.inserting) {
            startedComposer.createNode(nodeFactory)
        } else {
            startedComposer.useNode()
        }
        Updater<ComposeUiNode>(startedComposer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(startedComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when O is set or the stored value differs from it, which
        // avoids a redundant write.
        if (startedComposer.inserting || startedComposer.rememberedValue() != compositeKeyHash) {
            startedComposer.updateRememberedValue(compositeKeyHash); startedComposer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(startedComposer).set(materialized, ComposeUiNode.SetModifier)
        val listModifier = Modifier.sentryTag("SortingFilterModalScreen").then(
            companion.fillMaxWidth(1.0f).padding(top = Dp(padding), bottom = Dp(padding)),
        )
        startedComposer.startReplaceGroup(-1746271574)
        // The content is rebuilt when onClickItem (0x100) or selectedItemText (0x4) is reported
        // changed, or when sortingList differs from the remembered list.
        val invalid = (dirty and 0x380 == 0x100) or ((dirty and 0xe == 0x4) or startedComposer.changedInstance(sortingList))
        var content = startedComposer.rememberedValue()
        // On first composition the empty marker is found, so a content block is always stored.
        if (invalid || content == Composer.Empty) {
            content = SortingItemsContent(sortingList, selectedItemText, onClickItem)
            startedComposer.updateRememberedValue(content)
        }
        val listContent = content as Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>
        startedComposer.endReplaceGroup()
        androidx.compose.foundation.lazy.LazyColumn(listModifier, null, null, null, null, null, false, null, listContent, startedComposer, 0, 510)
        startedComposer.endNode()
        usedModifier = companion
    }
    // Registers the block that recomposes this screen with the same arguments
    val restartScope = startedComposer.endRestartGroup()
    if (restartScope != null) {
        // Passes the caller's original changed bits rather than dirty, because dirty is recomputed
        // on every run.
        restartScope.updateScope(SortingFilterModalScreenRestart(selectedItemText, sortingList, onClickItem, usedModifier, changed))
    }
}
