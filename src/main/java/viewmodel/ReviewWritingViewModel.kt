package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.ReviewAPI
import com.garlatec.android.domain.dto.BodyInfo
import com.garlatec.android.domain.dto.Review
import com.garlatec.android.domain.dto.review.FormSubmitReview
import com.garlatec.android.viewmodel.exception.ColorNotEvaluated
import com.garlatec.android.viewmodel.exception.ContentIsEmpty
import com.garlatec.android.viewmodel.exception.ReviewNotEvaluated
import com.garlatec.android.viewmodel.exception.SizeNotEvaluated
import common.ResultObserver
import javax.inject.Inject
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import logging.ErrorLogger
import retrofit2.await

/**
 * The review writing screen's form: a new review of an ordered item ([setOrderItemSno]) or the
 * member's review being modified ([setReviewSno]), whose text and ratings fill the form once
 * loaded; [submit] checks the form and sends it.
 */
class ReviewWritingViewModel @Inject constructor(
    private val reviewApi: ReviewAPI,
) : ViewModel() {

    /** True when an existing review is modified rather than a new one written. */
    var isModifying = false
        private set

    var orderItemSno: Long? = null
        private set

    private var reviewSno: Long? = null

    private val _review = MutableLiveData<Review?>()
    /** The review being modified, once loaded; null while writing a new one. */
    val review: LiveData<Review?> = _review

    /** The review's text, as typed. */
    val content = MutableLiveData<String?>()

    /** The ratings chosen: the goods ([com.garlatec.android.domain.dto.ReviewEval]), its colour and its size codes. */
    val eval = MutableLiveData<Int?>()
    val colorRate = MutableLiveData<Int?>()
    val sizeRate = MutableLiveData<Int?>()

    /** Whether the keyboard shows; the screen's [KeyboardUtils] hides it. */
    val isKeyboardShowing: LiveData<Boolean> = KeyboardUtils.isShowing

    fun setOrderItemSno(sno: Long) {
        isModifying = false
        orderItemSno = sno
    }

    /** Loads the member's review [sno] to modify it. */
    fun setReviewSno(sno: Long) {
        isModifying = true
        reviewSno = sno
        viewModelScope.launch {
            runCatching { reviewApi.getReviewDetail(sno).await().review }
                .onSuccess {
                    _review.value = it
                    content.value = it.contents
                    eval.value = it.eval
                    colorRate.value = it.colorRate
                    sizeRate.value = it.sizeRate
                }
                .onFailure { ErrorLogger.error(it, "review $sno") }
        }
    }

    /**
     * Checks the form (ratings, then the text) and tells [validationObserver] what is missing;
     * a complete form is sent with the attached [images] (the modified review, or a new review of
     * the ordered item's goods) and [submitObserver] gets the review the server kept.
     */
    fun submit(images: List<String>, validationObserver: ResultObserver<Unit>, submitObserver: ResultObserver<Review>) {
        val text = content.value?.trim()
        val missing = when {
            eval.value == null -> ReviewNotEvaluated
            colorRate.value == null -> ColorNotEvaluated
            sizeRate.value == null -> SizeNotEvaluated
            text.isNullOrEmpty() -> ContentIsEmpty
            else -> null
        }
        if (missing != null) {
            validationObserver.onError(missing)
            return
        }
        validationObserver.onSuccess(Unit)
        val form = FormSubmitReview(orderItemSno, text!!, eval.value!!, sizeRate.value, colorRate.value, images, BodyInfo())
        viewModelScope.launch {
            runCatching {
                val modified = _review.value?.sno ?: reviewSno
                if (isModifying && modified != null) {
                    reviewApi.submitModifiedReview(modified, form).await().review
                } else {
                    reviewApi.submitReview(orderedGoodsSno(), form).await().review
                }
            }.onSuccess(submitObserver::onSuccess).onFailure(submitObserver::onError)
        }
    }

    /** The goods of the ordered item being reviewed, from the member's orders still to review. */
    private suspend fun orderedGoodsSno(): Long {
        var top = 0L
        while (true) {
            val page = reviewApi.getUnReviewedOrders(top).await()
            page.flatMap { it.orderItems }.firstOrNull { it.sno == orderItemSno }?.goods?.let { return it.sno }
            top = page.firstOrNull()?.order?.orderSno?.takeIf { it != top } ?: throw IllegalStateException("no ordered item $orderItemSno")
        }
    }
}
