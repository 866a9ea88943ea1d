/*
 * A card consumer that accepts any Card and ignores it, so calling it has no effect.
 */
package app.delivery.ui3

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail

private class NoOpCardConsumer : (GoodsDetail.DeliveryArrivalInfo.Card) -> Unit { public override operator fun invoke(card: GoodsDetail.DeliveryArrivalInfo.Card) {} }
