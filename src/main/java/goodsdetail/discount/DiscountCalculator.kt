/*
 * Gathers request parameters from registered providers, asks the repository for a merged discount
 * calculation for the current goods, and publishes the result to collectors of discountState.
 * Providers are added with requestOnNextState and read each time requestCalculation runs. The work
 * runs in a coroutine launched on the screen context.
 */
package goodsdetail.discount

import repository.GoodsDetailRepository
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalcRequestParam
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalculation
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import com.garlatec.android.util.exception.ResponseKnownException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import screen.ScreenContext

class DiscountCalculator(
    private val goodsDetailDom: GoodsDetailDom,
    private val goodsDetailRepository: GoodsDetailRepository,
    private val screenContext: ScreenContext,
) {
    fun interface CalcRequestProvider {
        fun getRequestParam(): GoodsDetailDiscountCalcRequestParam?
    }

    /**
     * No replay and no extra buffer: emit suspends until every current collector takes the value,
     * it is dropped when no one collects, and later collectors never see earlier results.
     */
    private val calculationFlow = MutableSharedFlow<GoodsDetailDiscountCalculation>()
    val discountState: SharedFlow<GoodsDetailDiscountCalculation> = calculationFlow.asSharedFlow()

    /**
     * requestCalculation reads this list without removing entries, so each registered provider is
     * queried again on every later call.
     */
    val pendingRequests: MutableList<CalcRequestProvider> = mutableListOf()

    fun requestCalculation() {
        screenContext.launch {
            // Providers are queried inside the coroutine, not at the call. Those returning null
            // are skipped, so an empty list can still be sent.
            val requestParams = pendingRequests.mapNotNull { it.getRequestParam() }

            try {
                // The goods number is read from goodsDetailDom on each call.
                val discount = goodsDetailRepository.mergeViews(
                    goodsNo = goodsDetailDom.targetParams.goodsSno,
                    params = requestParams
                )
                calculationFlow.emit(discount)
            } catch (e: ResponseKnownException) {
                // Error code "39" makes the screen refresh.
                val code = e.detail?.code
                if (code == "39") screenContext.dispatchAim(DiscountEvent.Refresh)
            }
        }
    }

    /**
     * This only registers the provider and calculates nothing. A provider added twice is queried
     * twice.
     */
    fun requestOnNextState(calculator: CalcRequestProvider) {
        pendingRequests += calculator
    }
}
