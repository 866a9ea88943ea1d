/*
 * Emits a form inside a column: a header given onDismiss, a row of two equally weighted size
 * fields, a fixed-height message box and a save button. Each layout node is built by hand in one
 * sequence: check the applier, start a reusable node, create or reuse it, set measure policy,
 * locals, key hash and modifier, then close it with endNode. Nodes nest by call order. A
 * remembered FocusRequester, given to the first field only, is fired once by a LaunchedEffect.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.zenvizo

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import androidx.compose.runtime.Composer
import common.ComposerHelpers
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.Updater
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.node.ComposeUiNode

/**
 * Every value is read on each invocation; hint and secondHint drive the field flags and the shared
 * message.
 */
class ZenviZoSheetContent(
    val modifier: Modifier,
    val onDismiss: () -> Unit,
    val onSave: () -> Unit,
    val enabled: Boolean,
    val loading: Boolean,
    val label: String?,
    val onLabelChange: (String) -> Unit,
    val hint: String?,
    val secondLabel: String?,
    val onSecondLabelChange: (String) -> Unit,
    val secondHint: String?,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Every branch must end each group and node it starts: each startReplaceGroup is matched by
     * endReplaceGroup and each startReusableNode by endNode.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the flag bits under 0x11 read 16 and composer.skipping holds, nothing is emitted and k()
        // skips the content.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Spacings in dp: 24 above the header and above the row, 16 for side and bottom
            // padding.
            val largeSpacing = 24f
            val mediumSpacing = 16f

            // Outer column
            val columnModifier = modifier.padding(top = Dp(largeSpacing), bottom = Dp(mediumSpacing))
            // Children stack from the top and are centered horizontally.
            val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Nodes can only be emitted through an applier; without one, composition stops here
            // with an exception.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on recomposition the node already
            // at this position is reused and only updated below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, keeping the node's key in step with its place in the composition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            // The header is the column's first child; onDismiss is handed to it.
            showHeader(0, null, onDismiss, composer)

            // Row holding the two size fields
            val rowModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(mediumSpacing)).padding(top = Dp(largeSpacing))
            val smallSpacing = 12f
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.spacedBy(Dp(smallSpacing)), Alignment.Top, composer, 6)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

            // Remembered requester and the effect that fires it once
            composer.startReplaceGroup(1849434622)
            var rememberedRequester = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot never written, so a requester is made only on first
            // composition.
            if (rememberedRequester === empty) {
                rememberedRequester = FocusRequester()
                composer.updateRememberedValue(rememberedRequester)
            }
            val focusRequester = rememberedRequester as FocusRequester
            // The focus lambda is remembered the same way, so the effect receives one instance
            // across recompositions.
            var rememberedEffect = ComposerHelpers.rememberedValueInGroup(5004770, composer)
            if (rememberedEffect === empty) {
                val requestFocus: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { focusRequester.requestFocus() }
                rememberedEffect = requestFocus
                composer.updateRememberedValue(rememberedEffect)
            }
            @Suppress("UNCHECKED_CAST")
            val effect = rememberedEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            composer.endReplaceGroup()
            // Keyed by the remembered requester, which does not change, the effect runs once when
            // this content enters composition and requests focus for the first field.
            androidx.compose.runtime.LaunchedEffect(focusRequester, effect, composer)

            // True when hint is non-null; passed as the first field's flag.
            var hasValidHint = hint != null
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Both fields get weight 1 with fill on, so they split the row evenly: in a 360dp-wide
            // parent the row holds 328dp, minus the 12dp gap leaves 158dp each.
            var weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            // Only this field gets the focus requester, so it alone receives focus when the effect
            // fires.
            showSizeField(
                label,
                onLabelChange,
                "키",
                hasValidHint,
                weightModifier,
                focusRequester,
                composer,
                196992,
                0
            )
            hasValidHint = secondHint != null
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            showSizeField(
                secondLabel,
                onSecondLabelChange,
                "총장",
                hasValidHint,
                weightModifier,
                null,
                composer,
                384,
                32
            )
            // Closes the row; the box and button that follow are its siblings in the column.
            composer.endNode()

            // Box showing the message of the second field, else of the first
            val boxModifier = Modifier.padding(horizontal = Dp(mediumSpacing)).height(Dp(54f))
            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(boxModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            // secondHint takes precedence: hint "A" with secondHint "B" shows "B"; hint "A" with
            // secondHint null shows "A"; both null shows nothing.
            var message = hint
            if (secondHint != null) {
                message = secondHint
            }
            // The optional text has its own replace group so the slot layout stays consistent when
            // the message appears or disappears.
            composer.startReplaceGroup(1516882497)
            if (message != null) {
                val style = AppTypography.hintStyle
                val color = AppTheme.colors(composer).hintColor
                // The message uses the theme's hint color and hint typography, with 12dp above it.
                androidx.compose.material3.Text(
                    message,
                    Modifier.padding(top = Dp(smallSpacing)),
                    color,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    composer,
                    48,
                    0,
                    65528
                )
            }
            composer.endReplaceGroup()
            composer.endNode()

            val buttonStyle = PrimaryButtonStyle.Medium
            val buttonColors = ButtonColors2.GRAY
            val buttonModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(mediumSpacing))
            // The button spans the column width less 16dp per side, uses the medium style and gray
            // colors, and receives onSave, enabled and loading as given.
            PrimaryButton(
                "저장하기",
                buttonStyle,
                buttonColors,
                onSave,
                buttonModifier,
                enabled,
                loading,
                null,
                null,
                composer,
                24966,
                832
            )
            // Closes the column; every node started in this branch is now ended.
            composer.endNode()
        }
    }
}
