/*
 * Composable body for a ColumnScope that draws a title and then a row with two ModeOption entries,
 * one for rehearsal and one for live. The row is built inline: its measure policy, composition
 * locals, key hash and modifier are prepared first, then written onto a node that is created on
 * first composition or reused later. The ModeOption calls and endNode() must come after
 * startReusableNode(), so the options become children of that row. The whole body is skipped when
 * the changed mask and the composer say nothing changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.live.ui

import app.ui2.AppTheme
import app.ui2.AppTypography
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

class RalneniaBroadcastModeSheet(
    val onRehearsalSelect: () -> Unit,
    val selected: Boolean,
    val onLiveSelect: () -> Unit
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // Skips only when changed masked with 0x11 equals exactly 16 and the composer allows
        // skipping. For example, changed = 16 skips, while changed = 17 or 0 runs the body.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val titleStyle = AppTypography.display5
            val titleColor = AppTheme.getSemanticColor(composer).textPrimary
            val modifier = Modifier
            androidx.compose.material3.Text(
                "방송 방법을 선택해 주세요",
                modifier.padding(horizontal = Dp(6f)),
                titleColor,
                0L,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composer,
                54,
                0,
                65528
            )

            // Row holding both mode options
            val optionSpacing = Arrangement.spacedBy(Dp(8f))
            val rowModifier = modifier.fillMaxWidth(1f).padding(top = Dp(12f))
            // The row policy places children with an 8dp gap, aligned to the top, and is built
            // before the node so it can be written onto it below.
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(optionSpacing, Alignment.Top, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // Resolves the full-width row modifier with 12dp top padding against this composer,
            // then stores it for SetModifier further down.
            val materialized = composer.materialize(rowModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // When composer.applier is null, this throws before the row is started, so neither option
            // is composed.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the constructor; on later passes the
            // existing node is reused and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Writes the key hash only on insert or when the remembered value differs, so an
            // unchanged recomposition skips this apply.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The rehearsal option gets the caller's selected flag, with onRehearsalSelect as its
            // click action.
            ModeOption(
                com.garlatec.android.R.drawable.icon_ralnenia_live_rehearsal,
                "리허설 모드",
                "비공개 모드로\n방송을 진행합니다",
                onRehearsalSelect,
                null,
                selected,
                false,
                composer,
                3462,
                80
            )
            // The live option gets a constant false and then true in the slots where the rehearsal
            // option passed selected and false, so this option does not follow the caller's flag.
            ModeOption(
                com.garlatec.android.R.drawable.icon_ralnenia_live_broadcast,
                "라이브 모드",
                "고객에게 방송이\n노출됩니다",
                onLiveSelect,
                null,
                false,
                true,
                composer,
                12586374,
                48
            )
            // Closes the row node opened by startReusableNode(); this must pair with it, or the
            // two options and any later siblings would attach to the wrong parent.
            composer.endNode()
        }
    }
}
