/*
 * Draws the folder goods edit screen body as one column that fills the available height. The
 * content from SelreNoContent takes all the space left over through weight 1, and a full-width
 * delete button sits beneath it. The column node is emitted by hand through the composer: its
 * measure policy, composition locals, key hash and modifier are written onto the node before the
 * children compose. The button is enabled from a remembered derived state over selectedGoodsSnos,
 * and taps go straight to onDeleteClick.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.folder

import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import com.garlatec.android.R
import commerce.goods.GoodsItemPresenter
import io.sentry.compose.SentryModifier
import paging.PagingController
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag

/**
 * goodsList and selectedGoodsSnos are passed on as lambdas rather than read here, so they are
 * invoked only by the composables that receive them.
 */
public class FolderGoodsEditContent2(
    public val goodsCount: Int,
    public val goodsList: () -> List<GoodsItemPresenter>,
    public val pagingController: PagingController<*>,
    public val selectedGoodsSnos: () -> Set<Long>,
    public val onGoodsClick: (Long) -> Unit,
    public val onDeleteClick: () -> Unit,
) : Function3<androidx.compose.foundation.layout.PaddingValues, Composer, Int, Unit> {
    public override fun invoke(it: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int) {
        // The body is skipped only when the masked changed bits equal 16 and composer.skipping also
        // holds; any other combination runs it.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val screenModifier = Modifier.sentryTag("FolderGoodsEditScreen")
            val modifierCompanion = Modifier
            val columnModifier = screenModifier.then(modifierCompanion.fillMaxHeight(1.0f))
            // Top arrangement with Start alignment stacks the children from the top edge, in call
            // order.
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // the column node can only be emitted with a matching applier
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            // Paired with composer.endNode() at the end of this branch, so the branch must run to that
            // call.
            composer.startReusableNode()
            // On first composition a new layout node is created; on recomposition the existing
            // node at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insert or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            val weightTagModifier = Modifier.sentryTag("FolderGoodsEditScreen")
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true makes this child take the whole height left after the
            // unweighted button is measured.
            val weightModifier = weightTagModifier.then(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            )
            val count = goodsCount
            val goods = goodsList
            val controller = pagingController
            val selected = selectedGoodsSnos
            SelreNoContent(count, goods, controller, selected, onGoodsClick, weightModifier, composer, 0)
            composer.startReplaceGroup(1849434622)
            // Composer.Empty means this slot has no value yet, so the derived state is built only
            // once; later recompositions reuse it together with the selected lambda it captured.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = androidx.compose.runtime.derivedStateOf(HasSelectedGoods(selected))
                composer.updateRememberedValue(remembered)
            }
            val deleteEnabledState = remembered as androidx.compose.runtime.State<*>
            composer.endReplaceGroup()
            val deleteText = androidx.compose.ui.res.stringResource(R.string.delete_goods, composer)
            val buttonStyle = PrimaryButtonStyle.Large
            val buttonColor = ButtonColor.GRAY
            // Reading value here subscribes this scope to the derived boolean, so it recomposes
            // when enablement flips rather than on every selection change.
            val enabled = deleteEnabledState.value as Boolean
            val buttonLayout = modifierCompanion.padding(Dp(12.0f)).fillMaxWidth(1.0f)
            val buttonModifier = Modifier.sentryTag("FolderGoodsEditScreen").then(buttonLayout)
            PrimaryButton(
                deleteText,
                buttonStyle,
                buttonColor,
                onDeleteClick,
                buttonModifier,
                enabled,
                false,
                null,
                null,
                composer,
                24960,
                960
            )
            // Closes the node opened by composer.startReusableNode().
            composer.endNode()
        }
    }
}
