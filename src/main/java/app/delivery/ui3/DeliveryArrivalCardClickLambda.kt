/*
 * Bundles a card with its callback so a suspend click action can hand that card to the callback.
 */
package app.delivery.ui3

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail

internal class DeliveryArrivalCardClickLambda(
    val callback: (GoodsDetail.DeliveryArrivalInfo.Card) -> Unit,
    val card: GoodsDetail.DeliveryArrivalInfo.Card
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        callback(card)
    }
}
