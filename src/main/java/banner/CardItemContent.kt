/*
 * Renders one card of a lazy list. The scope and index arrive with a changed bitmask, and the card
 * is looked up by index. Click and display callbacks bound to the card list and that card are
 * remembered. The callbacks and a width modifier built from cardWidth go to renderBrandCard. When
 * the mask shows nothing changed and the composer allows, the group is skipped.
 */
package banner

import io.sentry.compose.SentryModifier
import app.coupon.state2.BannerWithGoodsCardList
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag

class CardItemContent(
    cards: ArrayList<BannerWithGoodsCardList.BannerCard>,
    val cardList: BannerWithGoodsCardList,
    val cardWidth: Float
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int) -> Unit {
    val cards: List<BannerWithGoodsCardList.BannerCard> = cards

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Bits 6 describe scope; if the caller left them unset, the composer is asked, giving 4
        // for changed or 2 for unchanged.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x30 do the same for index: 32 for changed, 16 for unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // For example, changed 0 with scope and index both unchanged gives dirty 2|16 = 18. Then
        // 18 and 0x93 is 18, not 146, so the body is requested.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // An index outside cards throws here.
            val item = cards[index]
            composer.startReplaceGroup(-1159131679)
            composer.startReplaceGroup(-1633490746)
            val cardList = this.cardList
            // The non-short-circuit or makes both changedInstance checks run on every pass.
            val clickChanged = composer.changedInstance(cardList) or composer.changedInstance(item)
            var cardClick = composer.rememberedValue()
            val empty = Composer.Empty
            // Reuse the remembered callbacks unless the card list or card changed
            if (clickChanged || cardClick === empty) {
                cardClick = CardClickAction(cardList, item)
                composer.updateRememberedValue(cardClick)
            }
            val onClick = cardClick as () -> Unit
            composer.endReplaceGroup()
            // The display callback follows the same remember-or-rebuild rule as the click
            // callback.
            composer.startReplaceGroup(-1633490746)
            val displayChanged = composer.changedInstance(cardList) or composer.changedInstance(item)
            var cardDisplay = composer.rememberedValue()
            if (displayChanged || cardDisplay === empty) {
                cardDisplay = CardDisplayAction(cardList, item)
                composer.updateRememberedValue(cardDisplay)
            }
            val onDisplay = cardDisplay as () -> Unit
            composer.endReplaceGroup()
            val tagModifier = Modifier.sentryTag("<anonymous>")
            val width = this.cardWidth
            renderBrandCard(
                item,
                onClick,
                onDisplay,
                tagModifier.then(Modifier.width(Dp(width))),
                composer,
                8
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
