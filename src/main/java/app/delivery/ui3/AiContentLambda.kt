package app.delivery.ui3

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope

/**
 * Waits until the show-until time taken from the delivery arrival cards, then sets [clock]
 * to the current time.
 *
 * @param info The delivery arrival info whose cards are checked.
 * @param clock Holds the time used to look up the card states.
 */
internal class AiContentLambda(
    private val info: GoodsDetail.DeliveryArrivalInfo?,
    private val clock: MutableLongState,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Missing info or cards ends the call without touching clock.
        val dataInfo = info ?: return
        val dataCards = dataInfo.cards ?: return
        val dataList = mutableListOf<Long>()

        dataCards.forEach { card ->
            val state = card.stateAt(clock.longValue)
            // Cards with no state or no show-until time are skipped.
            val time = state?.showUntilMillis
            if (time != null) {
                dataList.add(time)
            }
        }

        // With no collected times, clock stays unchanged.
        val delta = dataList.minOrNull() ?: return
        // The value is relative to clock, for example 10000 minus a clock of 4000 gives 6000.
        val delay = delta - clock.longValue
        kotlinx.coroutines.delay(delay)
        clock.longValue = System.currentTimeMillis()
    }
}
