package reviewlist

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garlatec.android.datasource.api.ReviewAPI
import com.garlatec.android.datasource.dao.review.RequestReviewFilterQueryMap
import com.garlatec.android.domain.dto.Review
import com.garlatec.android.domain.dto.Sort
import com.garlatec.android.domain.dto.filter.review.FilterReview
import javax.inject.Inject

/**
 * One goods' review list as the review screen shows it, shared by the screen's view models: the
 * reviews loaded so far ([items]) and the [sort] and [filter] they are asked with.
 */
class ReviewListStore @Inject constructor() {

    val items = ObservableArrayList<Any>()

    val sort = MutableLiveData<Sort?>()

    val filter = MutableLiveData<FilterReview?>()

    /** Whether the last page came back empty: there is nothing more to load. */
    var ended = false
        private set

    /**
     * Loads the goods' first page ([fromStart], replacing what is shown) or the page after the last
     * review shown, with the current sort and filter.
     */
    suspend fun load(reviewApi: ReviewAPI, goodsSno: Long, fromStart: Boolean) {
        val cursor = if (fromStart) null else (items.lastOrNull() as? Review)?.sno
        val page = reviewApi.get(goodsSno, RequestReviewFilterQueryMap(cursor, sort.value, filter.value)).reviews
        if (fromStart) items.clear()
        ended = page.isEmpty()
        items.addAll(page)
    }
}
