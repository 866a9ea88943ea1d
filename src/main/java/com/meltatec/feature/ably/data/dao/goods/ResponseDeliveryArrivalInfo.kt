/*
 * Turns a delivery-arrival response into the domain GoodsDetail.DeliveryArrivalInfo, keeping only
 * what can be shown. toEntity walks the cards and then each card's states, and parseMillis turns a
 * state's optional showUntil text into epoch milliseconds. A state whose showUntil fails to parse
 * is discarded. A card left with no states is dropped, and when no card survives the whole result
 * is null rather than an info with an empty list.
 */
package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.ably.domain.dto.DeliveryMessage
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.util.entity.logging.Logging

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class ResponseDeliveryArrivalInfo(
    val label: String,
    val cards: List<Card>?
) {
    data class Card(
        val type: String,
        val logging: Logging?,
        val states: List<State>?
    )

    data class State(
        val showUntil: String?,
        val badge: GoodsDetail.DeliveryArrivalInfo.Badge,
        val title: String,
        val deliveryMessage: DeliveryMessage,
        val caption: String?,
        val freeDeliveryTooltipUrl: String?,
        val button: GoodsDetail.DeliveryArrivalInfo.Button?
    )

    /**
     * The pattern has no zone part, so the text is read as Seoul local time. Any parse failure is
     * caught by runCatching and becomes null. A new formatter is built on each call, so no
     * instance is shared.
     */
    private fun parseMillis(value: String): Long? {
        return runCatching {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).apply {
                timeZone = TimeZone.getTimeZone("Asia/Seoul")
            }.parse(value)?.time
        }.getOrNull()
    }

    fun toEntity(): GoodsDetail.DeliveryArrivalInfo? {
        val cardsMapped = (cards.orEmpty()).mapNotNull { card ->
            val statesMapped = card.states.orEmpty().mapNotNull { state ->
                val valMillis = state.showUntil?.let { parseMillis(it) }
                // A showUntil that cannot be parsed drops the state
                if (state.showUntil != null && valMillis == null) {
                    null
                } else {
                    GoodsDetail.DeliveryArrivalInfo.State(
                        valMillis,
                        state.badge,
                        state.title,
                        state.deliveryMessage,
                        state.caption,
                        state.freeDeliveryTooltipUrl,
                        state.button
                    )
                }
            }
                .takeIf { it.isNotEmpty() }
            // takeIf above turns an empty list into null, so a card whose states were all dropped,
            // or that had none, is removed by mapNotNull.
            statesMapped?.let {
                GoodsDetail.DeliveryArrivalInfo.Card(
                    card.type,
                    card.logging,
                    it
                )
            }
        }

        // An empty card list gives null here instead of an info with only a label.
        return cardsMapped.takeIf { it.isNotEmpty() }?.let {
            GoodsDetail.DeliveryArrivalInfo(
                label,
                it
            )
        }
    }
}
