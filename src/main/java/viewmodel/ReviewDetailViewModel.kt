package viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.ReviewAPI
import com.garlatec.android.domain.dto.Review
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.ErrorLogger
import retrofit2.await

/**
 * The review detail screen's state: loads the review named by the screen's `review_sno` extra and
 * deletes it or opens it for editing. Only the review's writer can read it (others get 403), so a
 * loaded review is the member's own and can be edited.
 */
class ReviewDetailViewModel @Inject constructor(
    application: Application,
    handle: SavedStateHandle,
    private val reviewApi: ReviewAPI,
) : AndroidViewModel(application) {

    private val reviewSno: Long = handle["review_sno"] ?: 0L

    private val review = MutableLiveData<Review?>()
    private val editable = review.map { it != null }
    private val deleted = MutableLiveData(false)

    init {
        viewModelScope.launch {
            runCatching { reviewApi.getReviewDetail(reviewSno).await().review }
                .onSuccess { review.value = it }
                .onFailure { ErrorLogger.error(it, "review $reviewSno") }
        }
    }

    fun review(): LiveData<Review?> = review

    fun isEditable(): LiveData<Boolean> = editable

    fun deleted(): LiveData<Boolean> = deleted

    fun delete() {
        viewModelScope.launch {
            runCatching { reviewApi.delete(reviewSno) }
                .onSuccess { deleted.value = true }
                .onFailure { ErrorLogger.error(it, "delete review $reviewSno") }
        }
    }

    /** Opens the review writing screen on this review, to modify it. */
    fun modify() {
        val context = getApplication<Application>()
        context.startActivity(
            Intent().setClassName(context, "com.garlatec.android.ui.activity.review.ReviewWritingActivity")
                .putExtra("review_sno", reviewSno)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
