/*
 * Holds two item contents for a lazy list: a timeline header and an empty spacer. The header
 * builds its layout node directly through the Composer. It picks a row measure policy, creates or
 * reuses a node, writes the policy, locals, key hash and modifier into it, and then emits the
 * title text and a divider before closing the node. Each content is a singleton object wrapped
 * once in a ComposableLambdaImpl kept as a property here.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ixmerio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

object ReplayItems {

    /**
     * Wraps the singleton ReplayTimelineItem, so every caller shares this one instance as item
     * content.
     */
    val timelineItemContent = androidx.compose.runtime.internal.ComposableLambdaImpl(
        1526275635,
        ReplayTimelineItem,
        false
    )

    object ReplayTimelineItem : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
            // Skips only when changed has bit 0x10 set, bit 0x01 clear and the composer is
            // skipping. For example, changed 16 masks to 16 and may skip, while changed 17 masks
            // to 17 and always recomposes.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Layout node holding the title text and a divider, spaced by 12
                val measurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.spacedBy(Dp(12)), Alignment.CenterVertically, composer, 54)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(Modifier)
                val factory = ComposeUiNode.Constructor
                // A node cannot be created or reused without an applier, so a missing one goes to
                // invalidApplier before startReusableNode.
                if (composer.applier == null) {
                    androidx.compose.runtime.invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new node is created from the factory; on recomposition
                // the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // value, so an unchanged hash is not applied again.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                // The title is drawn in AppTypography.headline5 with a color taken from the
                // theme's semantic colors.
                androidx.compose.material3.Text(
                    "\uc601\uc0c1 \ud0c0\uc784\ub77c\uc778", null, AppTheme.getSemanticColor(composer).r, 0L, 0L, null, null,
                    0L, 0, false, 0, 0, AppTypography.headline5, composer, 6, 0, 65530
                )
                // The divider is a full-width, 1 dp tall box.
                val dividerModifier = Modifier.fillMaxWidth(1.0f).height(Dp(1))
                androidx.compose.foundation.layout.Box(
                    dividerModifier.background(AppColors.Grey200, androidx.compose.ui.graphics.RectangleShape),
                    composer,
                    0
                )
                // This closes the node opened by startReusableNode, and the two calls must stay
                // paired.
                composer.endNode()
            }
        }
    }

    val spacerItemContent = androidx.compose.runtime.internal.ComposableLambdaImpl(
        -941192622,
        ReplaySpacerItem,
        false
    )

    object ReplaySpacerItem : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This empty Box has no content, so its size comes from the modifier returned by
                // WindowInsetsPadding_androidKt.a and from the incoming constraints.
                androidx.compose.foundation.layout.Box(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.a(Modifier), composer, 0)
            }
        }
    }
}
