package banner

import io.sentry.compose.SentryModifier
import app.coupon.state2.BannerWithGoodsCardList

/**
 * Content for one card. index picks the card from cards, and cardWidth sets the card's width.
 */
class CardItemContent(
    cards: ArrayList<BannerWithGoodsCardList.BannerCard>,
    val cardList: BannerWithGoodsCardList,
    val cardWidth: Float
) : (y1.e_2, Int, o2.j_2, Int) -> Unit {
    val cards: List<BannerWithGoodsCardList.BannerCard> = cards

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: y1.e_2,
        index: Int,
        composer: o2.j_2,
        changed: Int
    ) {
        // When bits 1-2 of changed are clear, the scope check sets dirty to 4 or 2 in those bits.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.n(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 4-5 (0x30) do the same for index, giving 32 or 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.r(index)) 32 else 16)
        }
        // 146 is 0x02 | 0x10 | 0x80. The check against it decides whether content is emitted or
        // the else branch skips.
        if (composer.y(dirty and 1, (dirty and 0x93) != 146)) {
            // Throws if index is outside cards.
            val item = cards[index]
            composer.o(-1159131679)
            composer.o(-1633490746)
            val cardList = this.cardList
            val clickChanged = composer.H(cardList) or composer.H(item)
            var cardClick = composer.F()
            val empty = o2.j_2.a_2.a
            // Reuse the remembered callbacks unless the card list or card changed
            if (clickChanged || cardClick === empty) {
                cardClick = CardClickAction(cardList, item)
                composer.A(cardClick)
            }
            val onClick = cardClick as () -> Unit
            composer.l()
            composer.o(-1633490746)
            val displayChanged = composer.H(cardList) or composer.H(item)
            var cardDisplay = composer.F()
            // Same rebuild rule as the click callback: a new card list, a new card, or nothing
            // stored yet.
            if (displayChanged || cardDisplay === empty) {
                cardDisplay = CardDisplayAction(cardList, item)
                composer.A(cardDisplay)
            }
            val onDisplay = cardDisplay as () -> Unit
            composer.l()
            val tagModifier = SentryModifier.a("<anonymous>")
            val width = this.cardWidth
            renderBrandCard(
                item,
                onClick,
                onDisplay,
                tagModifier.g(androidx.compose.foundation.layout.g_2.r(androidx.compose.ui.d_2.a_2.b, width)),
                composer,
                8
            )
            composer.l()
        } else {
            composer.k()
        }
    }
}
