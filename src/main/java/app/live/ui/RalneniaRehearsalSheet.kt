/*
 * Composable body for a ColumnScope that draws the rehearsal checklist sheet as three sibling
 * columns: a centered header, a bordered guide and a button column. Each column is built inline in
 * the same order: measure policy, locals and modifier are prepared, the applier is checked, a node
 * is created or reused, setters are applied, the children are emitted, and endNode() closes it.
 * The guide holds a first-step column with the entry code, followed by one numbered label per
 * entry in rehearsalTips. The rehearsal's entryCode and the three callbacks are the only inputs
 * read from the instance.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.live.ui

import app.button.ButtonColors2
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.button.ButtonColor
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoRehearsal
import androidx.compose.runtime.Updater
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
import androidx.compose.foundation.border

/**
 * rehearsal supplies only entryCode. onCopyEntryCode goes to the entry-code display, while
 * onShareLink and onStart go to the two buttons.
 */
class RalneniaRehearsalSheet(
    val rehearsal: CalvaNoRehearsal,
    val onCopyEntryCode: () -> Unit,
    val onShareLink: () -> Unit,
    val onStart: () -> Unit
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // Same skip check as the other sheets: changed masked with 0x11 must equal 16 and the
        // composer must allow skipping. For example, changed = 16 skips, while changed = 1
        // composes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Header column
            val headerSpacing = Arrangement.spacedBy(Dp(10f))
            val modifier = Modifier
            val headerFillWidth = modifier.fillMaxWidth(1f)
            val horizontalPadding = 16f
            val verticalPadding = 24f
            // Pads the header 16dp at start and end and 24dp at the top, with no bottom padding,
            // so the guide's own vertical padding sets the gap below it.
            val headerModifier = headerFillWidth.padding(start = Dp(horizontalPadding), top = Dp(verticalPadding), end = Dp(horizontalPadding))
            // Centers the header children horizontally with 10dp between the title and the
            // description.
            val headerPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(headerSpacing, Alignment.CenterHorizontally, composer, 54)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocalMap = composer.currentCompositionLocalMap
            val headerMaterialized = composer.materialize(headerModifier)
            // This constructor is reused for the header, guide and first-step nodes; the button
            // column fetches its own copy.
            val nodeConstructor = ComposeUiNode.Constructor
            // When composer.applier is null, this throws before composer.startReusableNode() and before any measure
            // policy, local map or modifier is set.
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
            // The setters are kept in locals so the guide and first-step blocks below can pass the
            // same ones again.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(headerLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash read above is written only when composer.inserting is true or composer.rememberedValue()
            // holds a different value.
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                composer.updateRememberedValue(headerKeyHash); composer.apply(headerKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
            val titleStyle = AppTypography.display3
            androidx.compose.material3.Text(
                "리허설 전 확인해주세요",
                null,
                AppTheme.getSemanticColor(composer).textPrimary,
                0L,
                0L,
                null,
                androidx.compose.ui.text.style.TextAlign(3),
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composer,
                6,
                0,
                65018
            )
            val descriptionStyle = AppTypography.body2
            androidx.compose.material3.Text(
                "리허설은 고객에게 공개되지 않아요\n함께 확인할 사람이 있다면 링크와 코드를 공유해주세요",
                null,
                AppTheme.getSemanticColor(composer).textSecondary,
                0L,
                0L,
                null,
                androidx.compose.ui.text.style.TextAlign(3),
                0L,
                0,
                false,
                0,
                0,
                descriptionStyle,
                composer,
                6,
                0,
                65018
            )
            // Closes the header node after both texts, so the title and description are its only
            // children.
            composer.endNode()

            // Bordered guide column
            val guideSpacing = Arrangement.spacedBy(Dp(18f))
            val innerPadding = 20f
            // Order matters: an outer 16dp horizontal and 20dp vertical margin comes first, then
            // full width, then a 1dp border with 12dp rounded corners in the theme border color,
            // then 20dp horizontal and 24dp vertical padding inside the border.
            val guideModifier = modifier.padding(horizontal = Dp(horizontalPadding), vertical = Dp(innerPadding)).fillMaxWidth(1f).border(Dp(1f), androidx.compose.ui.graphics.Color(AppTheme.getSemanticColor(composer).border), androidx.compose.foundation.shape.RoundedCornerShape(Dp(12f))).padding(horizontal = Dp(innerPadding), vertical = Dp(verticalPadding))
            val startAlignment = Alignment.Start
            val guidePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(guideSpacing, startAlignment, composer, 6)
            val guideKeyHash = composer.compoundKeyHash
            val guideLocalMap = composer.currentCompositionLocalMap
            val guideMaterialized = composer.materialize(guideModifier)
            // The same applier guard runs before the guide, first-step and button nodes are
            // started.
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
            Updater<ComposeUiNode>(composer).set(guidePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(guideLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != guideKeyHash) {
                composer.updateRememberedValue(guideKeyHash); composer.apply(guideKeyHash, setKeyHash)
            }
            // The step block and the tips loop that follow are placed before the guide block's
            // composer.endNode() below, so they belong to the guide.
            Updater<ComposeUiNode>(composer).set(guideMaterialized, setModifier)

            // First step with the entry code
            val stepSpacing = 8f
            // The first step is a start-aligned column with 8dp gaps and a plain modifier, so it
            // takes its size from its two children.
            val firstStepPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.spacedBy(Dp(stepSpacing)), startAlignment, composer, 6)
            val firstStepKeyHash = composer.compoundKeyHash
            val firstStepLocalMap = composer.currentCompositionLocalMap
            val firstStepMaterialized = composer.materialize(modifier)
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
            Updater<ComposeUiNode>(composer).set(firstStepPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(firstStepLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != firstStepKeyHash) {
                composer.updateRememberedValue(firstStepKeyHash); composer.apply(firstStepKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(firstStepMaterialized, setModifier)
            // The first label is fixed at number 1; the tips loop continues from 2, so the
            // numbering stays consecutive.
            NumberedLabel(1, "지인에게 링크와 입장 코드를 공유하세요", null, composer, 54)
            val entryCode = rehearsal.entryCode
            // Indents the code display 34dp from the start so it lines up under the label text.
            // The copy callback is passed with it.
            EntryCodeDisplay(
                384,
                modifier.padding(start = Dp(34f)),
                entryCode,
                onCopyEntryCode,
                composer
            )
            // Closes the first-step column, so the tip labels after it become its siblings inside
            // the guide rather than its children.
            composer.endNode()
            // Wraps the loop in a replace group with a fixed key, so its varying number of labels
            // sits in a group of its own. If rehearsalTips held three entries, they would be
            // labelled 2, 3 and 4.
            composer.startReplaceGroup(618279150)

            // The remaining steps are numbered from 2
            rehearsalTips.forEachIndexed { index, text ->
                NumberedLabel(index + 2, text, null, composer, 0)
            }

            composer.endReplaceGroup()
            // Closes the guide node. It must follow endReplaceGroup() so that group ends inside
            // the guide.
            composer.endNode()

            // Button column
            val buttonSpacing = Arrangement.spacedBy(Dp(stepSpacing))
            // The button column spans the full width with 16dp horizontal padding and reuses the
            // 8dp step gap between the two buttons.
            val buttonsModifier = modifier.fillMaxWidth(1f).padding(horizontal = Dp(horizontalPadding))
            val buttonsPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(buttonSpacing, startAlignment, composer, 6)
            val buttonsKeyHash = composer.compoundKeyHash
            val buttonsLocalMap = composer.currentCompositionLocalMap
            val buttonsMaterialized = composer.materialize(buttonsModifier)
            val buttonsConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(buttonsConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(buttonsPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(buttonsLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val buttonsSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                composer.updateRememberedValue(buttonsKeyHash); composer.apply(buttonsKeyHash, buttonsSetKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(buttonsMaterialized, ComposeUiNode.SetModifier)
            val primaryButtonStyle = PrimaryButtonStyle.Medium
            val buttonColor = ButtonColor.GRAY
            // The link icon is loaded here and passed only to the share button; the start button
            // gets null in that slot.
            val linkIcon = androidx.compose.ui.res.painterResource(com.garlatec.android.R.drawable.icon_link_new, 0, composer)
            val shareModifier = modifier.fillMaxWidth(1f)
            // The share button uses the Medium style, ButtonColor.GRAY and onShareLink, with a
            // full-width modifier.
            PrimaryButton(
                "리허설 링크 공유하기",
                primaryButtonStyle,
                buttonColor,
                onShareLink,
                shareModifier,
                false,
                false,
                linkIcon,
                null,
                composer,
                24966,
                736
            )
            // The start button takes its color from ButtonColors2.GRAY, not the ButtonColor.GRAY
            // used by the share button. It shares the same Medium style.
            val startButtonColor = ButtonColors2.GRAY
            val startModifier = modifier.fillMaxWidth(1f)
            PrimaryButton(
                "리허설 시작하기",
                primaryButtonStyle,
                startButtonColor,
                onStart,
                startModifier,
                false,
                false,
                null,
                null,
                composer,
                24966,
                992
            )
            // Closes the button column, ending the last of the three sibling columns emitted into
            // the caller's ColumnScope.
            composer.endNode()
        }
    }
}
