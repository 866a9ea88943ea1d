/*
 * Sends the cart items added so far to rankItems and passes the result to the view model. It also
 * adds extra AddedCartItem entries for quantities that the previous request's CartCountSnapshot,
 * kept in pendingJob, did not cover. When the items have been consumed, the added list is cleared
 * up to lastId and a new snapshot replaces pendingJob. This happens after a 400 response or when
 * updateGuides returns true.
 */
package app.coupon.progress2

import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem
import com.garlatec.android.util.exception.ResponseKnownException
import java.util.concurrent.CancellationException
import logging.ErrorLogger

class ProgressSyncLambda(private val viewModel: CouponProgressViewModel) {
    suspend operator fun invoke() {
        // 제일 마지막 추가한 요청의 id를 저장하기 위해
        val (addedCarts, lastId) = viewModel.addedCartsState.addedItems.value.items.let { cart -> Pair(cart.map { it.item }, cart.lastOrNull()?.id ?: 0L)  }

        // 장바구니 현황을 가져와서, 추가된 개수를 고려해서 수량 체크
        val allCartSnos = viewModel.snapshotState.getAllCartSnos(addedCarts.map { it.cartSno })
        val allCartSelectedCounts = viewModel.snapshotState.selectedCounts

        // 추가한 물건의 cartSno별 수량 합계
        val addedCartSnosMap = addedCarts.groupBy { it.cartSno }.mapValues { it.value.sumOf { c -> c.count } }

        val prevSnap = viewModel.pendingJob
        // With no earlier snapshot, no extra quantities are sent. For example, selected 5, added 1
        // and a previous merged count of 2 give a remain of 2.
        val missingQuantityCheckList = prevSnap?.let { prev ->
            allCartSnos.mapNotNull { cartSno ->
                val selected = allCartSelectedCounts[cartSno] ?: return@mapNotNull null
                val added = addedCartSnosMap[cartSno] ?: 0
                // 이전 응답이 반영한 수량만큼 차감, 이전 응답에 포함되지 않았으면 차감하지 않음
                val subtract = if (cartSno in prev.cartSnoSet) prev.mergedCounts[cartSno] ?: selected else 0
                val remain = selected - added - subtract
                if (remain > 0) AddedCartItem(cartSno, remain) else null
            }
        } ?: emptyList()

        val myNextSnap = CartCountSnapshot(allCartSnos, allCartSelectedCounts, LinkedHashMap(addedCartSnosMap), prevSnap)

        val fullAddedCarts = addedCarts + missingQuantityCheckList

        val progress = try {
            viewModel.cartRepository.rankItems(orderCartSnos = allCartSnos, addedCartItems = fullAddedCarts)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation still propagates.
            if (e is CancellationException) {
                throw e
            }

            // A 400 response still clears the items up to lastId and moves the snapshot forward,
            // while any other error is only logged.
            if (e is ResponseKnownException && e.statusCode == 400) {
                viewModel.addedCartsState.removeItemsUpToAndRefresh(lastId)
                viewModel.pendingJob = myNextSnap
            } else {
                ErrorLogger.e(e)
            }
            return
        }
        val needNext = viewModel.updateGuides(progress)
        if (needNext) {
            viewModel.addedCartsState.removeItemsUpToAndRefresh(lastId)
            viewModel.pendingJob = myNextSnap
        }
    }

}
