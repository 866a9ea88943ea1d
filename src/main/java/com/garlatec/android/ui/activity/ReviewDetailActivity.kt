/*
 * Shows one review, chosen by the "review_sno" extra, and lets its author edit or delete it from
 * the options menu. The review is loaded from the view model on create. The menu is first built
 * before that load finishes, so on success it is rebuilt, and its items appear only if the loaded
 * review is marked as the user's own. Screen views, edit clicks and successful deletes are sent to
 * analytics.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.garlatec.android.R
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics.AnalyticsScreen
import com.garlatec.android.databinding.ReviewDetailBinding
import com.garlatec.android.model.viewModel.ReviewDetailViewModel
import com.garlatec.android.util.delegator.extension.bundle
import com.garlatec.android.util.provider.ToastProvider

class ReviewDetailActivity(override val layoutId: Int = R.layout.activity_review_detail) : BaseActivity<ReviewDetailBinding>() {

    lateinit var toastProvider: ToastProvider
    lateinit var viewModel: ReviewDetailViewModel
    /**
     * Defaults to 0 when the extra is absent; it is used both for loading and as the analytics
     * review number.
     */
    private val reviewSno: Int by bundle("review_sno", 0)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(207, viewModel)
        // The first callback handles success: it rebuilds the options menu now that reviewModel is
        // set.
        baseSubscribe(viewModel.getRemote(reviewSno),
                { invalidateOptionsMenu() },
                { toastProvider.errorToast(it, R.string.fail_to_get_review) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Before the load finishes, reviewModel is null, so "== true" adds no items.
        if (viewModel.reviewModel?.myReview == true) {
            menuInflater.inflate(R.menu.review, menu)
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading a lateinit property before it is assigned throws, so cleanup runs only once the
        // view model has been set.
        if (::viewModel.isInitialized) {
            viewModel.onDestroy()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_review_modify -> {
                analyticsProvider.logEvent(AnalyticsEvent.CLICK_EDIT_REVIEW, mapOf(AnalyticsParam.REVIEW_SNO to reviewSno.toString()))
                viewModel.onClickReviewModify(this)
            }
            R.id.menu_review_delete -> {
                // The delete event is logged and the screen closed only after the delete succeeds;
                // on failure a toast is shown and the screen stays.
                baseSubscribe(viewModel.delete(this),
                        {
                            analyticsProvider.logEvent(AnalyticsEvent.CLICK_DELETE_REVIEW, mapOf(AnalyticsParam.REVIEW_SNO to reviewSno.toString()))
                            finish()
                        },
                        { toastProvider.errorToast(it, R.string.fail_to_get_review) })
            }
        }
        // Every item, handled or not, still goes to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning to this screen counts as another view.
        analyticsProvider.logScreen(AnalyticsScreen.REVIEW_DETAIL)
    }
}
