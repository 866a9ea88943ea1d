/*
 * Lays out the inside of the field as a full-width row, emitted through raw Composer node calls.
 * The row holds a weighted box with innerTextField, inset by contentPadding's start and end, and,
 * only while showToggle is true, PasswordEyeIcon. Both nodes follow the same sequence:
 * startReusableNode, create or reuse, then measure policy, locals, key hash and modifier, then
 * children, then endNode. The box must be closed before the icon so the icon becomes the row's
 * second child. Reading showToggle.value here makes this lambda recompose when that state changes;
 * isError and iconColor are accepted but not stored.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.fieldimpl

import androidx.compose.foundation.layout.LayoutWeightElement
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

// Decoration box of the password field: padded text area with an optional eye icon on the right.
class InnerTextFieldLayout(
    val contentPadding: androidx.compose.foundation.layout.PaddingValues,
    @Suppress("UNUSED_PARAMETER") isError: Boolean,
    @Suppress("UNUSED_PARAMETER") iconColor: Long,
    val showToggle: androidx.compose.runtime.State<Boolean>,
    val passwordVisible: androidx.compose.runtime.MutableState<Boolean>,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override operator fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // The innerTextField slot (bits 1-2) is filled only when the caller left it empty: 4 if
        // the instance differs from last time, 2 if it is the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // Skipping needs 18: bit 1 set (innerTextField unchanged), bit 4 set, bit 0 clear, and a
        // composer that allows skipping. For example, dirty 0x12 passes, while 0x14 (a changed
        // lambda) masks to 0x10 and recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val arrangement = Arrangement.SpaceEvenly
            val modifierCompanion = Modifier
            val rowModifier = modifierCompanion.fillMaxWidth(1.0f)
            val rowMeasurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // Emitting a node needs an applier; without one, invalidApplier is called and the
            // NullPointerException ends this call before any node is touched.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only when the node is inserted or when the hash differs from
            // the remembered one, so an equal hash costs no apply call.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            // Start and end are resolved against the current layout direction, so in right-to-left
            // the start inset lands on the right edge.
            val layoutDirection = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection) as androidx.compose.ui.unit.LayoutDirection
            val padding = contentPadding
            val paddedModifier = modifierCompanion.padding(start = padding.calculateStartPadding(layoutDirection), end = padding.calculateEndPadding(layoutDirection))
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true gives the box all row width left after the icon, so the icon
            // keeps its fixed 20 dp plus 8 dp end padding.
            val weightedModifier = paddedModifier.then(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            )
            val boxMeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(weightedModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            // The text field is composed inside the box, and only its own flag bits (0xe) are
            // forwarded.
            innerTextField.invoke(composer, dirty and 0xe)
            composer.endNode()
            if (showToggle.value) {
                // Each branch has its own replace-group key, so flipping showToggle swaps whole
                // groups instead of matching slots across the branches.
                composer.startReplaceGroup(-309969454)
                val toggleState: androidx.compose.runtime.State<Boolean> = passwordVisible
                val visible = toggleState.value
                composer.startReplaceGroup(5004770)
                var remembered = composer.rememberedValue()
                // The toggle lambda is created the first time the icon shows and is then reused;
                // it captures passwordVisible as toggleState.
                if (remembered === Composer.Empty) {
                    remembered = app.auth3.StateToggleLambda(toggleState, 1)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = remembered as () -> Unit
                composer.endReplaceGroup()
                // Passing 48 (0x30) sets bit 4 and leaves bit 0 clear, which PasswordEyeIcon's
                // skip test needs together with an unchanged visible flag.
                PasswordEyeIcon(48, null, onToggle, composer, visible)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1018921754)
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
    }
}
