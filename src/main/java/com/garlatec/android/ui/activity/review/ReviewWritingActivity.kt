/*
 * Runs the screen for writing a new review of an order item or editing an existing one, opened
 * with either an order item number or a review number. onCreate passes that number to the review
 * view model, binds both view models and the image adapter to the layout, then sets up keyboard,
 * touch, content-length and image-error handling. The two public observers turn submit and
 * validation results into dialogs and toasts. A successful submit returns the review number to the
 * caller and closes the screen.
 */
package com.garlatec.android.ui.activity.review

import adapter.ReviewImageListAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.garlatec.android.R
import com.garlatec.android.domain.dto.Review
import com.garlatec.android.datasource.util.Response400Exception
import com.garlatec.android.datasource.util.Response401Exception
import com.garlatec.android.datasource.util.Response403Exception
import com.garlatec.android.datasource.util.Response404Exception
import com.garlatec.android.datasource.util.Response405Exception
import com.garlatec.android.datasource.util.Response409Exception
import com.garlatec.android.datasource.util.ResponseKnownException
import com.garlatec.android.ui.activity.BaseActivity
import com.garlatec.android.viewmodel.exception.ColorNotEvaluated
import com.garlatec.android.viewmodel.exception.ContentIsEmpty
import com.garlatec.android.viewmodel.exception.ReviewNotEvaluated
import com.garlatec.android.viewmodel.exception.SizeNotEvaluated
import common.ResultObserver
import com.garlatec.android.util.provider.ToastProvider
import databinding.ActivityReviewWritingBinding
import dialog.RxAlertDialog
import extra.ExtraDelegates.Companion.activityExtra
import java.io.FileNotFoundException
import javax.inject.Inject
import keyboard.KeyboardUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import com.meltatec.arch.environment.ResourceProvider as ResourceRepository
import analytics.AnalyticsScreen as ScreenName
import tracker.Tracker.Companion.logScreen
import viewmodel.ImageViewModel
import viewmodel.ReviewWritingViewModel as ReviewViewModel

class ReviewWritingActivity(
    override val layoutId: Int = R.layout.activity_review_writing,
) : BaseActivity<ActivityReviewWritingBinding>() {

    @Inject lateinit var viewModelProvider: ViewModelProvider
    @Inject lateinit var keyboardUtils: KeyboardUtils
    @Inject lateinit var toastProvider: ToastProvider
    @Inject lateinit var resourceRepository: ResourceRepository
    @Inject lateinit var reviewImageListAdapter: ReviewImageListAdapter

    /**
     * The lookup waits until first use, so the lateinit viewModelProvider must be injected by
     * then; the first use here comes after super.onCreate.
     */
    private val reviewViewModel by lazy { viewModelProvider[ReviewViewModel::class.java] }
    private val imageViewModel by lazy { viewModelProvider[ImageViewModel::class.java] }

    /**
     * Nullable; onCreate uses whichever of the two extras is present.
     */
    private val orderItemSno by activityExtra<Long>("order_item_sno", null)
    private val reviewSno by activityExtra<Long>("review_sno", null)

    /**
     * On success it shows one non-cancelable dialog whose title depends on two things: whether the
     * review is being modified, and whether a payment date is pending.
     */
    val reviewSubmitObserver = object : ResultObserver<Review> {
        override fun onSuccess(data: Review) {
            // A review still waiting for payment mentions the estimated payment date
            val message = data.takeIf { it.isWaiting }?.estimatedPaidAt?.let { estimatedPaidAt ->
                resourceRepository.formatString(
                    if (reviewViewModel.isModifying) {
                        R.string.submitted_modified_review_successfully_format
                    } else {
                        R.string.submitted_review_successfully_format
                    },
                    estimatedPaidAt,
                )
            }
            // The title falls back to the plain string when the review is not waiting or has no
            // estimatedPaidAt. For example, a modified review that is waiting with a date uses the
            // modified format with that date, and one that is not waiting uses
            // submitted_modified_review_successfully.
            val completable = RxAlertDialog.with(this@ReviewWritingActivity)
                .setCancelable(false)
                .setTitle(
                    message ?: resourceRepository.getString(
                        if (reviewViewModel.isModifying) {
                            R.string.submitted_modified_review_successfully
                        } else {
                            R.string.submitted_review_successfully
                        },
                    ),
                )
                .setPositiveButton(R.string.ok)
                .ignoreElement()
            // ignoreElement turns the dialog result into a Completable, so the result is only set
            // and the screen closed once the dialog completes.
            subscribeCompletable(completable) {
                // The caller gets the saved review's sno under the same key this screen reads as
                // an extra.
                setResult(Activity.RESULT_OK, Intent().putExtra("review_sno", data.sno))
                finish()
            }
        }

        override fun onError(throwable: Throwable) {
            // HTTP-coded failures get specific messages. Anything else, such as a network error,
            // gets the generic submit failure message via showError.
            if (throwable is ResponseKnownException) {
                // Editing an existing review and writing a new one report different failures
                val handled = reviewViewModel.review.value?.let {
                    when (throwable) {
                        is Response401Exception -> toastProvider.show(R.string.fail_not_member)
                        is Response403Exception -> toastProvider.show(R.string.fail_not_exist_past_reviewed_contents)
                        is Response404Exception -> toastProvider.show(R.string.fail_not_exist_reviewed_contents)
                        is Response405Exception -> toastProvider.showError(throwable, R.string.fail_cannot_review)
                        else -> toastProvider.showError(throwable, R.string.review_submit_failed)
                    }
                    // Yielding Unit makes the result non-null whenever a review is loaded, so the
                    // fallback below is skipped; other codes, such as 400 or 409, get the generic
                    // submit-failure message.
                    Unit
                }
                // Reached only when no review is loaded. Here the same codes read differently: 403
                // means not purchased and 404 means no member. A known exception of any other type
                // shows nothing.
                if (handled == null) {
                    when (throwable) {
                        is Response400Exception -> toastProvider.show(R.string.fail_cannot_review)
                        is Response401Exception -> toastProvider.show(R.string.fail_not_member)
                        is Response403Exception -> toastProvider.show(R.string.fail_not_purchased)
                        is Response404Exception -> toastProvider.show(R.string.fail_not_exist_member)
                        is Response409Exception -> toastProvider.show(R.string.fail_already_reviewed)
                    }
                }
            } else {
                toastProvider.showError(throwable, R.string.review_submit_failed)
            }
        }
    }

    /**
     * Maps each validation failure to a dialog that, once closed, scrolls to the section needing
     * input.
     */
    val reviewValidationObserver = object : ResultObserver<Unit> {
        private fun showEvaluationDialog(messageResId: Int, view: View) {
            val dialog = RxAlertDialog.with(this@ReviewWritingActivity)
            // The icon is optional; if the drawable cannot be loaded, the dialog is shown without
            // one.
            ContextCompat.getDrawable(this@ReviewWritingActivity, R.drawable.icon_error)?.let { dialog.setIcon(it) }
            showDialog(
                dialog.setMessage(resourceRepository.getString(messageResId))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok),
            ) { binding.scrollView.smoothScrollTo(0, view.top) }
        }

        override fun onError(throwable: Throwable) {
            // The failures are compared as singleton objects. Any other throwable is ignored, and
            // success does nothing.
            when (throwable) {
                ReviewNotEvaluated -> showEvaluationDialog(R.string.eval_goods_please, binding.containerSatisfied)
                ColorNotEvaluated -> showEvaluationDialog(R.string.eval_color_please, binding.containerColor)
                SizeNotEvaluated -> showEvaluationDialog(R.string.eval_size_please, binding.containerSize)
                ContentIsEmpty -> showEvaluationDialog(R.string.input_content_please, binding.containerSize)
            }
        }

        override fun onSuccess(data: Unit) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order item number takes precedence; without either number the screen closes
        var initialized = false
        // Sets only one number on the view model, so an editing screen is never set up with both.
        orderItemSno?.let {
            reviewViewModel.setOrderItemSno(it)
            initialized = true
        }
        if (!initialized) {
            reviewSno?.let {
                reviewViewModel.setReviewSno(it)
                initialized = true
            }
        }

        // finish() only requests closing, so the binding setup below still runs for this instance.
        if (!initialized) {
            finish()
        }

        binding.viewModel = reviewViewModel
        binding.imageViewModel = imageViewModel
        binding.adapter = reviewImageListAdapter
        // Applies the bindings at once rather than on the next frame, so the views hold the view
        // model state before setupViews attaches listeners.
        binding.executePendingBindings()

        setupViews()
    }

    /**
     * Only ACTION_UP is intercepted, and earlier DOWN and MOVE events are still dispatched.
     * Returning true keeps the release from reaching any view, so the tap that dismisses the
     * keyboard does not also click something.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A tap while the keyboard is showing only hides the keyboard
        if (ev.action == MotionEvent.ACTION_UP && reviewViewModel.isKeyboardShowing.value == true) {
            keyboardUtils.hide()
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        // Reading an unassigned lateinit property throws, and this check avoids that if the
        // activity is destroyed before injection.
        if (::keyboardUtils.isInitialized) {
            keyboardUtils.release()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        screenName().logScreen(ScreenName.WRITE_REVIEW)
    }

    /**
     * Returns true without calling super or adding items, so no menu entries are created here.
     */
    override fun onCreateOptionsMenu(menu: Menu) = true

    private fun setupViews() {
        val rootView = binding.root

        // The root view is what the keyboard observer watches.
        subscribeIsKeyboardShowing(rootView)
        setupTouchHandling()
        subscribeContentLimit()
        subscribeErrors()
    }

    private fun subscribeErrors() {
        // A missing selected file only gets a toast. Any other upload failure shows a
        // non-cancelable error dialog whose dismissal does nothing further.
        imageViewModel.uploadError.observe(this) { throwable ->
            if (throwable is FileNotFoundException) {
                toastProvider.show(R.string.fail_not_exist_selected_pic)
            } else {
                showDialog(
                    RxAlertDialog.with(this)
                        .apply {
                            ContextCompat.getDrawable(this@ReviewWritingActivity, R.drawable.icon_error)
                                ?.let { setIcon(it) }
                        }
                        .setMessage(resourceRepository.getString(R.string.uploading_pics_failed))
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok),
                    {}
                )
            }
        }
        // Shows a toast each time the image view model reports the limit was exceeded.
        imageViewModel.imageCountExceeded.observe(this) {
            toastProvider.show(R.string.review_image_count_exceeded)
        }
    }

    private fun subscribeContentLimit() {
        // Fires on every change at or past the limit. A length of 999 shows nothing, while 1000
        // and every further edit at 1000 or more show the toast again.
        reviewViewModel.content.observe(this) {
            if (it != null && it.length >= 1000) {
                toastProvider.show(R.string.review_content_limit_toast)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchHandling() {
        // Lets the content input scroll itself until the touch is released
        binding.contentInput.setOnTouchListener { _, event ->
            binding.scrollView.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer index bits, so the check matches a plain release
            // however the action is encoded.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the input still handle the touch itself, for cursor placement
            // and its own scrolling.
            false
        }
    }

    private fun subscribeIsKeyboardShowing(view: View) {
        // Drops the content input's focus whenever the keyboard is hidden
        lifecycleScope.launch {
            // flowWithLifecycle with CREATED keeps collecting until the activity is destroyed,
            // including while it is stopped. The filter passes only hidden events.
            keyboardUtils
                .observeKeyboardShowing(view)
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .filter { !it }
                .collect {
                    binding.contentInput.clearFocus()
                }
        }
    }
}
