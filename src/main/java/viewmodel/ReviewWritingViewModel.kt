package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.ReviewAPI
import com.garlatec.android.domain.dto.Review
import javax.inject.Inject
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import logging.ErrorLogger
import retrofit2.await

/**
 * The review writing screen's form: a new review of an ordered item ([setOrderItemSno]) or the
 * member's review being modified ([setReviewSno]), whose text fills [content] once loaded.
 */
class ReviewWritingViewModel @Inject constructor(
    private val reviewApi: ReviewAPI,
) : ViewModel() {

    /** True when an existing review is modified rather than a new one written. */
    var isModifying = false
        private set

    var orderItemSno: Long? = null
        private set

    private val _review = MutableLiveData<Review?>()
    /** The review being modified, once loaded; null while writing a new one. */
    val review: LiveData<Review?> = _review

    /** The review's text, as typed. */
    val content = MutableLiveData<String?>()

    /** Whether the keyboard shows; the screen's [KeyboardUtils] hides it. */
    val isKeyboardShowing: LiveData<Boolean> = KeyboardUtils.isShowing

    fun setOrderItemSno(sno: Long) {
        isModifying = false
        orderItemSno = sno
    }

    /** Loads the member's review [sno] to modify it. */
    fun setReviewSno(sno: Long) {
        isModifying = true
        viewModelScope.launch {
            runCatching { reviewApi.getReviewDetail(sno).await().review }
                .onSuccess {
                    _review.value = it
                    content.value = it.contents
                }
                .onFailure { ErrorLogger.error(it, "review $sno") }
        }
    }
}
