/*
 * Supplies the content of a box-with-constraints. It derives a width from the box scope and caches
 * a MarketNewGoodsClickCoroutine built from the items, that width and the click callback. It then
 * passes that object as content to a LazyRow, together with the given list state and fling
 * behavior. Composition is skipped when Compose reports that nothing changed.
 */
package app.market.ui

import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.util.entity.logging.LoggableItem
import io.sentry.compose.SentryModifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import io.sentry.compose.SentryModifier.sentryTag

class OfficialMarketList(
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    style: androidx.compose.foundation.gestures.TargetedFlingBehavior,
    private val items: List<LoggableItem<ProfileInfo.OfficialMarket>>,
    private val onItemClick: (LoggableItem<ProfileInfo.OfficialMarket>) -> Unit,
) : Function3<androidx.compose.foundation.layout.BoxWithConstraintsScope, Composer, Int, Unit> {
    private val style: androidx.compose.foundation.gestures.FlingBehavior = style

    override fun invoke(boxScope: androidx.compose.foundation.layout.BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // When the caller's flags leave the scope slot (mask 6) unknown, the composer is asked: 4
        // marks boxScope as changed and 2 as the same.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(boxScope)) 4 else 2) else changed
        // This skips only when dirty masked with 0x13 equals 0x12 and the composer is skipping.
        // For example, 0x12 skips, but 0x14 from a changed scope gives 0x10 and recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 16 dp per side is removed to match the horizontal content padding; a value of 360
            // gives 328.
            val width = boxScope.a() - 16 * 2
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = Dp(16f))
            val verticalArrangement = Arrangement.spacedBy(Dp(8f))
            val fillModifier = Modifier.fillMaxWidth(1.0f)
            val gridModifier = Modifier.sentryTag("<anonymous>").then(fillModifier)
            composer.startReplaceGroup(-1746271574)
            val list = items
            // The content object is rebuilt whenever the list instance, the width or the callback
            // reports changed; otherwise the cached instance is reused.
            val changedContent = composer.changedInstance(list) or composer.changed(width)
            val onClick = onItemClick
            val invalid = changedContent or composer.changed(onClick)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = MarketNewGoodsClickCoroutine(
                    items = list,
                    width = width,
                    onItemClick = onClick,
                )
                composer.updateRememberedValue(remembered)
            }
            val content = remembered as MarketNewGoodsClickCoroutine
            composer.endReplaceGroup()
            androidx.compose.foundation.lazy.LazyRow(
                gridModifier, listState, contentPadding, verticalArrangement, null, style, false, null, content,
                composer, 24966, 424
            )
        }
    }
}
