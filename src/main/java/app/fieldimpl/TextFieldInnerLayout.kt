/*
 * Lays out a text field's decoration. When invoked with the inner text field lambda, it emits a
 * full-width horizontal node that spaces its children evenly and uses the given vertical
 * alignment. Inside it is a single weighted child node, aligned top-start, that composes the inner
 * text field. Both nodes are built by hand through the Composer. Each node is started, then
 * created or reused, then given its measure policy, composition locals, key hash and materialized
 * modifier in that order, before its children compose and it is ended.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.fieldimpl

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement

/**
 * The modifier is applied to the outer node, and the alignment positions children vertically
 * inside it.
 */
class TextFieldInnerLayout(
    @JvmField val modifier: Modifier,
    @JvmField val alignment: Alignment.Vertical,
    color: Long,
    @JvmField val isEmpty: MutableState<Boolean>,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller gave no change bits for the lambda, the instance is compared instead: 4
        // marks it changed and 2 marks it the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // Example: with changed=16 and the same lambda, dirty becomes 18, and 18 and 0x13 is 18,
        // so the body is skipped while skipping. With changed=0, dirty becomes 2, and 2 and 0x13
        // is 2, so the body runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // outer node, laid out with the arrangement and the vertical alignment
            val arrangement = Arrangement.SpaceEvenly
            val rowModifier = modifier.fillMaxWidth(1.0f)
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment, composer, 6)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The applier is checked before any node is started, and a missing one is routed to
            // invalidApplier.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the node already at
            // this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only when inserting or when it differs from the remembered
            // one, so unchanged recompositions skip that setter.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // inner node carrying the weight element, hosting the text field
            val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            // The box policy aligns content top-start and passes false for propagating minimum
            // constraints.
            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(weightElement)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                composer.updateRememberedValue(boxHash); composer.apply(boxHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            // Only the lambda's own change bits (dirty and 0xe) are passed on as the child's
            // changed flag.
            innerTextField.invoke(composer, dirty and 0xe)
            // This closes the inner weighted node; the outer node stays open until the final
            // endNode.
            composer.endNode()
            composer.startReplaceGroup(-1338216457)
            composer.endReplaceGroup()
            // This closes the outer node, which balances the first startReusableNode.
            composer.endNode()
        }
    }

}
