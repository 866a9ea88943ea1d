/*
 * Shows one review, identified by the review_sno extra, through ReviewDetailViewModel bound into
 * the layout. The options menu has items only while the view model reports the review as editable.
 * Each change of that flag invalidates the menu so it is rebuilt, and its delete and modify items
 * go straight to the view model. A true deleted value closes the screen, and every non-null loaded
 * review is handed to the detail tracker.
 */
package com.garlatec.android.ui.activity.review

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelLazy
import com.garlatec.android.R
import com.garlatec.android.ui.activity.folder.CreationExtrasProvider
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider
import com.garlatec.android.ui.activity.BaseActivity
import databinding.ActivityReviewDetailBinding
import delegate.ExtraDelegate
import analytics.AnalyticsEventProvider
import javax.inject.Inject
import reviewdetail.ReviewDetailTracker
import analytics.AnalyticsScreen as ScreenName
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider
import tracker.ScreenTracker
import tracking.PageViewTracker
import viewmodel.ReviewDetailViewModel

class ReviewDetailActivity(
    @LayoutRes
    override val layoutId: Int = R.layout.activity_review_detail
) : BaseActivity<ActivityReviewDetailBinding>() {

    /**
     * Defaults to 0 when the extra is missing.
     */
    val reviewSno by with(ExtraDelegate) { this@ReviewDetailActivity.extra("review_sno", 0L) }

    @Inject
    lateinit var analyticsEventProvider: AnalyticsEventProvider

    private val viewModel: ReviewDetailViewModel by ViewModelLazy(
        ReviewDetailViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this),
    )
    /**
     * Both trackers may be null, so every call on them is a safe call.
     */
    private val reviewDetailViewModel by lazy { analyticsEventProvider[ReviewDetailTracker::class.java] }
    private val trackingViewModel by lazy { analyticsEventProvider[PageViewTracker::class.java] }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Read when the menu is created. While the value is null or false no items are inflated,
        // yet true is still returned.
        if (viewModel.isEditable().value == true) {
            menuInflater.inflate(R.menu.review, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_review_delete -> viewModel.delete()
            R.id.menu_review_modify -> viewModel.modify()
        }
        // Handled items still fall through to the default handling, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 197 is the binding variable id of the view model
        viewBinding().setVariable(197, viewModel)
        // Applies the bound variable now rather than waiting for the next frame.
        viewBinding().executePendingBindings()

        viewModel.deleted().observe(this@ReviewDetailActivity) { deleted ->
            if (deleted) {
                finish()
            }
        }

        viewModel.review().observe(this@ReviewDetailActivity) { review ->
            review?.run {
                reviewDetailViewModel?.setReview(this)
            }
        }

        // Invalidation makes the system call onCreateOptionsMenu again, so the menu follows the
        // current editable value.
        viewModel.isEditable().observe(this) {
            invalidateOptionsMenu()
        }
    }

    override fun onResume() {
        super.onResume()
        with(ScreenTracker) { analytics().logScreen(ScreenName.REVIEW_DETAIL) }
        trackingViewModel?.log()
        reviewDetailViewModel?.trackScreenView()
    }
}
