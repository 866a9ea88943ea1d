/*
 * Fills the shared review list with the member's own reviews, each row showing the goods name, its
 * options and the review text, and paging by review sno.
 */
package myreview

import com.garlatec.android.domain.dto.Review
import com.garlatec.android.ui.activity.review.ReviewDetailActivity
import android.content.Intent
import retrofit2.await

/** The my-review page of the reviews the member wrote; a tap opens the review's detail. */
class WrittenReviewListFragment : MyReviewListFragment<Review>() {

    /**
     * Hands the cursor to getMyReviews unchanged, null included, and keeps only the reviews of the
     * response.
     */
    override suspend fun loadPage(cursor: Long?): List<Review> = reviewApi.getMyReviews(cursor).await().reviews

    /**
     * The next page is asked from the item's own sno.
     */
    override fun cursorOf(item: Review): Long = item.sno

    override fun row(item: Review): Triple<String?, String?, String?> =
        Triple(item.goods?.name, item.goodsOption?.joinToString(", "), item.contents)

    override fun onItemClick(item: Review) {
        startActivity(Intent(requireContext(), ReviewDetailActivity::class.java).putExtra("review_sno", item.sno))
    }

    companion object {
        fun newInstance() = WrittenReviewListFragment()
    }
}
