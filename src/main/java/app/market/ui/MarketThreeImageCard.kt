/*
 * Draws one market card: a column whose width is 86% of the screen width in dp, holding a row of
 * three equally weighted remote images above an info section. Clicking the card calls the view
 * model's onClickMarket. The info section receives the view model's core, the current isSelected
 * value and onClickToFollow. Both callbacks are method references cached in the composer, so they
 * are rebuilt only on first composition or when the view model changes. The Column and Row nodes
 * are emitted by hand: each is opened, configured through Updater, filled, and closed with
 * endNode, the Row before the Column.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.market.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.callbacks2.AsyncImage
import io.sentry.compose.SentryModifier
import app.counter.MarketItemViewModel
import modifier.ClickModifier
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag

class MarketThreeImageCard(
    private val viewModel: MarketItemViewModel,
    isSelected: androidx.compose.runtime.MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    /**
     * The constructor's MutableState is kept only as a read-only State, and the card reads its
     * value during invoke, so a change to it recomposes this card.
     */
    private val isSelected: androidx.compose.runtime.State<Boolean> = isSelected

    override fun invoke(composer: Composer, flags: Int) {
        // The body runs unless the low two bits of flags equal 2 while the composer is skipping,
        // in which case skipToGroupEnd keeps the previous output. For example, flags 2 while
        // skipping skips, and flags 0 always recomposes.
        if ((flags and 3) != 2 || !composer.skipping) {
            val tag = Modifier.sentryTag("MarketThreeImageCard")
            val shape = androidx.compose.foundation.shape.RoundedCornerShape(Dp(4f))
            val clipped = Modifier.clip(shape)
            // 클릭 처리
            composer.startReplaceGroup(5004770)
            val model = viewModel
            val changedModel = composer.changed(model)
            var rememberedClick = composer.rememberedValue()
            val empty = Composer.Empty
            // The reference is replaced only when the view model instance reports changed or the
            // slot still holds Composer.Empty on first composition, so clickable gets the same
            // lambda across recompositions.
            if (changedModel || rememberedClick === empty) {
                val reference: suspend () -> Unit = model::onClickMarket
                rememberedClick = reference
                composer.updateRememberedValue(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = rememberedClick as suspend () -> Unit
            composer.endReplaceGroup()
            // Width example: a screenWidthDp of 360 gives 360 × 0.86 = 309.6 dp. The clickable
            // wraps the clipped modifier, so the 4 dp rounded shape bounds the tap area.
            val cardModifier = tag.then(
                ClickModifier.clickable(clipped, true, clickAction).width(Dp(((composer.consume(AndroidCompositionLocals_androidKt.a_6) as Configuration).screenWidthDp * 0.86).toFloat()))
            )
            val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(cardModifier)
            val constructor = ComposeUiNode.Constructor
            // Column 노드 생성
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition useNode reuses the node
            // already at this position.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            Modifier.sentryTag("MarketThreeImageCard")
            // Children are spaced 2 dp apart. This Row is opened while the Column is still open,
            // so it becomes the Column's first child.
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.spacedBy(Dp(2f)), Alignment.Top, composer, 6)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(Modifier)
            // 이미지 Row 노드 생성
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            composer.startReplaceGroup(1816027603)
            // Exactly three images are always emitted. getOrNull yields null past the end of
            // goodsImages, and goodsImages itself may be null, so RemoteImage.render is still
            // called three times, with a null url where no image exists.
            repeat(3) { i ->
                // 이미지마다 같은 weight 를 주고 0.83 비율로 맞춤
                val goodsImages = viewModel.core.goodsImages
                val url = goodsImages?.getOrNull(i)
                val ratioModifier = androidx.compose.foundation.layout.AspectRatioKt.a(Modifier, 0.8333333f, false)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Each image gets weight 1, so the three share the Row's width equally after the
                // two 2 dp gaps. With a 309.6 dp Row, each is (309.6 − 4) / 3 ≈ 101.9 dp wide.
                RemoteImage.render(
                    url, ratioModifier.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)), null,
                    null, null, null, false, null, null, null, composer, 12582912, 0, 8060
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
            val core = viewModel.core
            val booleanValue = isSelected.value
            composer.startReplaceGroup(5004770)
            val changedFollow = composer.changed(viewModel)
            var rememberedFollow = composer.rememberedValue()
            // This follows the same caching rule as the card click: the onClickToFollow reference
            // is rebuilt only on first composition or when the view model changes.
            if (changedFollow || rememberedFollow === empty) {
                val reference: (Boolean) -> Unit = viewModel::onClickToFollow
                rememberedFollow = reference
                composer.updateRememberedValue(rememberedFollow)
            }
            @Suppress("UNCHECKED_CAST")
            val clickToFollow = rememberedFollow as (Boolean) -> Unit
            composer.endReplaceGroup()
            MarketInfoSection.render(core, booleanValue, clickToFollow, composer, 0)
            // This closes the card's Column. The Row was closed first, so MarketInfoSection lands
            // in the Column below the images and node nesting stays balanced.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
