/*
 * Screen for writing a review, whose layout is data-bound to an injected ReviewWritingViewModel.
 * onCreate binds either an order item or an existing review taken from the extras, then wires
 * three behaviours: scrolling to failed validation sections, clearing focus when the keyboard
 * hides, and nested scrolling of the content field. Photos picked from the gallery or captured by
 * the camera come back through onActivityResult and are handed to the view model. onDestroy
 * releases the view model and the keyboard listener.
 */
package com.garlatec.android.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import com.garlatec.android.R
import analytics.AnalyticsScreen
import com.garlatec.android.data.entity.review.Validation
import com.garlatec.android.databinding.ActivityReviewWritingBinding
import com.garlatec.android.model.viewModel.ReviewWritingViewModel
import com.garlatec.android.util.KeyboardUtils
import com.garlatec.android.util.delegator.activity.bundle
import com.garlatec.android.util.provider.ToastProvider
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ReviewWritingActivity(override val layoutId: Int = R.layout.activity_review_writing) : BaseActivity<ActivityReviewWritingBinding>() {
    /**
     * Both extras default to null, and onCreate needs at least one of them to stay open.
     */
    private val orderItemSno: Int? by bundle("order_item_sno", null)
    private val reviewSno: Int? by bundle("review_sno", null)

    @Inject
    lateinit var keyboardUtils: KeyboardUtils
    @Inject
    lateinit var toastProvider: ToastProvider
    @Inject
    lateinit var viewModel: ReviewWritingViewModel

    private fun subscribeIsKeyboardShowing(rootView: View) {
        baseSubscribe(keyboardUtils.observeIsKeyboardShowing(rootView)) { isShowing ->
            if (!isShowing && !isShowing) {
                binding.etContent.clearFocus()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setContentScroll() {
        binding.etContent.setOnTouchListener { _, event ->
            binding.rootScroll.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> binding.rootScroll.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }
    }

    private fun subscribeReviewValidationObservable() {
        viewModel.reviewValidationObservable.subscribe({
            when (it) {
                // Each failed check scrolls to its section's container; height and size failures
                // cause no scrolling.
                Validation.CHECK_SATISFIED -> binding.rootScroll.smoothScrollTo(0, binding.containerSatisfied.top)
                Validation.CHECK_COLOR_LABEL -> binding.rootScroll.smoothScrollTo(0, binding.containerColor.top)
                Validation.CHECK_SIZE_LABEL -> binding.rootScroll.smoothScrollTo(0, binding.containerSize.top)
                Validation.CHECK_HEIGHT -> { }
                Validation.CHECK_SIZE -> { }
            }
        }, ErrorLogConsumer).done()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the tooltip bubble is visible, a finger lift anywhere dismisses it through the
        // view model and is consumed, so it never reaches the view underneath.
        if (ev.action == MotionEvent.ACTION_UP && viewModel.shouldToolTipShow && binding.tvBubble.visibility == View.VISIBLE) {
            viewModel.onClickToolTip(binding.tvBubble)
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns before calling super, so cancelled or failed results are ignored entirely.
        if (Activity.RESULT_OK != resultCode) return
        if (data?.clipData != null || data?.data != null) {
            viewModel.handleSelectedPicsResult(data)
        } else if (data?.data == null) {
            // A result with no URI is taken as a camera capture: the file is scanned into the
            // media store first, and only after the scan does the view model's captured URI get
            // read and passed on, on the main thread.
            MediaScannerConnection.scanFile(this, arrayOf(viewModel.capturedFilePath), arrayOf("image/*")) { _, _ ->
                baseSubscribe(Maybe.fromCallable { viewModel.capturedUri }
                        .observeOn(AndroidSchedulers.mainThread())) {
                    if (it != null) {
                        viewModel.handleCapturedPicResult(it)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An order item wins over a review because also returns its non-null receiver; with
        // neither extra, the screen finishes.
        orderItemSno?.also {
            viewModel.bindOrderItem(it)
        } ?: reviewSno?.also {
            viewModel.bindReview(it)
        } ?: finish()

        // data binding variable id for the view model
        binding.setVariable(207, viewModel)
        subscribeReviewValidationObservable()
        subscribeIsKeyboardShowing(binding.root)
        setContentScroll()
    }

    override fun onDestroy() {
        // The lateinit checks keep onDestroy from throwing if injection never completed.
        if (::viewModel.isInitialized) viewModel.onDestroy()
        if (::keyboardUtils.isInitialized) keyboardUtils.removeListener()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        analyticsProvider.logScreen(AnalyticsScreen.WRITE_REVIEW)
    }
}
