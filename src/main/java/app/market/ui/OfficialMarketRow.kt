/*
 * Renders one lazy-list item for the given index: a rounded, card-colored row that calls onClick
 * with that index's item when tapped. The row shows a check icon, a label built from the market
 * name and a chevron. The click action is cached per item in the composer. The Row node is created
 * or reused, configured, filled with its three children and closed, all inside one replace group.
 * The item is skipped when Compose reports that both scope and index are unchanged.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.market.ui

import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.util.entity.logging.LoggableItem
import io.sentry.compose.SentryModifier
import kotlin.jvm.internal.Lambda
import modifier.ClickModifier
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

class OfficialMarketRow(
    private val items: List<LoggableItem<ProfileInfo.OfficialMarket>>,
    private val borderWidth: Float,
    // 클릭할 때 처리
    private val onClick: (LoggableItem<ProfileInfo.OfficialMarket>) -> Unit,
) : Lambda<Unit>(4), Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(mod: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left them unknown, the scope slot (bits 1–2) and the index slot (bits
        // 4–5) are filled from the composer: 2 or 0x10 for the same value, 4 or 0x20 for a changed
        // one.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(mod)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // The first argument is false only when dirty masked with 0x93 equals 0x92. For example,
        // changed 0x80 with an unchanged scope and index gives 0x80 | 0x02 | 0x10 = 0x92. Bit 0 is
        // passed separately.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            // This throws IndexOutOfBoundsException for an index outside items, so callers must
            // pass an index below items.size.
            val item = items[index]
            composer.startReplaceGroup(325554838)
            val sized = Modifier.width(Dp(borderWidth))
            // Clip comes before background, so the card color follows the 4 dp rounded corners.
            val clipped = sized.clip(androidx.compose.foundation.shape.RoundedCornerShape(Dp(4f)))
            val background = clipped.background(androidx.compose.ui.graphics.Color(AppTheme.colors(composer).cardBackground), androidx.compose.ui.graphics.RectangleShape)
            composer.startReplaceGroup(-1633490746)
            val invalid = composer.changed(onClick) or composer.changedInstance(item)
            var remembered = composer.rememberedValue()
            // The action captures item, so it is rebuilt when onClick or the item instance
            // changes; otherwise clickable receives the same remembered lambda.
            if (invalid || remembered === Composer.Empty) {
                val action: suspend () -> Unit = { onClick(item) }
                remembered = action
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = remembered as suspend () -> Unit
            composer.endReplaceGroup()
            val clickable = ClickModifier.clickable(background, true, clickAction)
            // Padding is applied after clickable, so the 12 dp inset stays inside the tap area.
            val padded = clickable.padding(Dp(12f))
            val rowModifier = Modifier.sentryTag("<anonymous>").then(padded)
            // Children are laid out from the start and centered vertically, so the 16 dp icon, the
            // text and the 12 dp chevron share one center line.
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val constructor = ComposeUiNode.Constructor
            // Row 노드 생성
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val checkIcon = androidx.compose.ui.res.painterResource(com.garlatec.android.R.drawable.icon_check, 0, composer)
            val checkTint = AppTheme.colors(composer).checkTint
            // The 16 dp circle carries its own background, and the 2 dp padding shrinks the drawn
            // icon inside that circle.
            val checkModifier = Modifier.size(Dp(16f)).background(androidx.compose.ui.graphics.Color(AppTheme.colors(composer).checkBackground), androidx.compose.foundation.shape.CircleShape).padding(Dp(2f))
            androidx.compose.material3.Icon(checkIcon, null, Modifier.sentryTag("<anonymous>").then(checkModifier), checkTint, composer, 48, 0)
            // The label reads the nested item.item.marketName, and the 8 dp start padding
            // separates it from the check icon.
            val text = "공식 ${item.item.marketName} 마켓 바로가기"
            val textStyle = AppTypography.label
            val textModifier = Modifier.padding(start = Dp(8f))
            androidx.compose.material3.Text(
                text, Modifier.sentryTag("<anonymous>").then(textModifier), 0L, 0L, 0L, null, null, 0L, 2, false, 1, 0,
                textStyle, composer, 48, 3120, 55292
            )
            val chevronIcon = androidx.compose.ui.res.painterResource(com.garlatec.android.R.drawable.icon_chevron_right, 0, composer)
            val chevronTint = AppTheme.colors(composer).chevronTint
            // The chevron is 12 dp with a 4 dp gap after the label, and it is the Row's last
            // child.
            val chevronModifier = Modifier.padding(start = Dp(4f)).size(Dp(12f))
            androidx.compose.material3.Icon(chevronIcon, null, Modifier.sentryTag("<anonymous>").then(chevronModifier), chevronTint, composer, 432, 0)
            // endNode closes the Row before endReplaceGroup closes the group opened for this item,
            // keeping nodes and groups nested.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
