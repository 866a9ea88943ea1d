package myreview

import android.content.Intent
import com.garlatec.android.domain.dto.OrderItem
import retrofit2.HttpException
import retrofit2.await

/**
 * The my-review page of the ordered items the member can still review; a tap opens the review
 * writing screen on the item.
 */
class WritableReviewListFragment : MyReviewListFragment<OrderItem>() {

    /** The first order's sno of the last page: what the next page is asked with (ReviewAPI.getUnReviewedOrders). */
    private var top = 0L

    /** A page with no reviewable item is skipped, not taken for the end; a 400 means none is left to review. */
    override suspend fun loadPage(cursor: Long?): List<OrderItem> {
        top = cursor ?: 0L
        while (true) {
            val page = try {
                reviewApi.getUnReviewedOrders(top).await()
            } catch (e: HttpException) {
                if (e.code() == 400) return emptyList() else throw e
            }
            top = page.firstOrNull()?.order?.orderSno ?: return emptyList()
            page.flatMap { detail -> detail.orderItems.filter { it.isReviewable } }.ifEmpty { null }?.let { return it }
        }
    }

    override fun cursorOf(item: OrderItem): Long = top

    override fun row(item: OrderItem): Triple<String?, String?, String?> =
        Triple(item.goods?.name, item.options.joinToString(", "), null)

    override fun onItemClick(item: OrderItem) {
        startActivity(
            Intent().setClassName(requireContext(), "com.garlatec.android.ui.activity.review.ReviewWritingActivity")
                .putExtra("order_item_sno", item.sno),
        )
    }

    companion object {
        fun newInstance() = WritableReviewListFragment()
    }
}
