package app.eventlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.promotion.PromotionCoupon
import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem
import ui.ModifierProvider

/**
 * The event list's rows: one row per item of [list] (the coupon title and coupons, the section
 * titles, events, the push row, collections, closed events), each drawn by
 * [PromotionItemsContent]. The push row is checked when [showPromotionBanner] (the member agreed
 * to push); its tap goes to [onClickBeldeFen].
 */
fun LazyListScope.EventListContent(
    list: List<Any>,
    onClickMyCoupon: () -> Unit,
    onClickPromotionCoupon: (PromotionCoupon) -> Unit,
    onClickPromotion: (PromotionItem) -> Unit,
    showPromotionBanner: Boolean,
    onClickBeldeFen: () -> Unit,
    hasNoEvents: Boolean,
    hideClosedEventTitle: () -> Unit,
) {
    val row = PromotionItemsContent(
        items = list,
        onTitleClick = onClickMyCoupon,
        onCouponClick = onClickPromotionCoupon,
        onEventClick = onClickPromotion,
        loggedIn = showPromotionBanner,
        onUserClick = onClickBeldeFen,
    )
    items(list.size) { index -> row(RowModifier, index) }
}

/** The rows take no modifier from the list. */
private object RowModifier : ModifierProvider {
    override val modifier: Modifier = Modifier

    override fun wrap(parent: Modifier): Modifier = parent
}
