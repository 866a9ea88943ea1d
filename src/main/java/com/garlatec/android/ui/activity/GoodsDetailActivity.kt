/*
 * Shows the detail screen for one goods item identified by goodsSno. onCreate logs a content-view
 * event, binds the item to GoodsDetailViewModel, hands four view models to the layout and calls
 * loadGoodsDetail, which fetches the goods through activityViewModel. On success the result sets
 * the review tab label, the downloadable coupon, the market and a coach mark; on failure the
 * screen shows an error toast and closes. The same load runs again when the screen resumes with a
 * changed user. Page listeners added in onCreate are removed in onDestroy, with guards for a
 * binding or injected fields that are not ready.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garlatec.android.R
import analytics.AnalyticsScreen
import com.meltatec.arch.user.entity.User
import com.garlatec.android.databinding.ActivityGoodsDetailBinding
import com.garlatec.android.model.viewModel.ActivityViewModel
import com.garlatec.android.model.viewModel.GoodsDetailViewModel
import com.garlatec.android.palette.DimensionUtils
import com.garlatec.android.ui.fragment.GoodsInquiryFragment
import com.garlatec.android.ui.fragment.GoodsReviewFragment
import com.garlatec.android.ui.fragment.RelatedInfoFragment
import com.garlatec.android.util.delegator.activity.bundle
import com.garlatec.android.util.provider.ToastProvider
import com.garlatec.android.viewmodel.MarketViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

@Suppress("MemberVisibilityCanBePrivate")
class GoodsDetailActivity(override val layoutId: Int = R.layout.activity_goods_detail) : BaseActivity<ActivityGoodsDetailBinding>(), HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var activityViewModel: ActivityViewModel

    @Inject
    lateinit var topParentViewModel: TopParentViewModel

    @Inject
    lateinit var viewModel: GoodsDetailViewModel

    @Inject
    lateinit var marketViewModel: MarketViewModel

    @Inject
    lateinit var toastProvider: ToastProvider

    /**
     * Fragments hosted by this activity get their Dagger injection from fragmentInjector.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onBackPressed() {
        // While options are open, a back press only closes them, so leaving the screen takes a
        // second press.
        if (!activityViewModel.isOpenedOptions()) {
            super.onBackPressed()
        } else {
            activityViewModel.closeOptions()
        }
    }

    /**
     * Without a goods_sno entry this is 0, and 0 is still passed to bindGoods and getDetailGoods.
     */
    private val goodsSno: Int by bundle("goods_sno", 0)
    private val listId: String? by bundle("list_id", null)
    private val listParams: String? by bundle("list_params", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content id is sent as a JSON array string, so goodsSno 42 is sent as ["42"].
        analyticsProvider.logEventFacebook("fb_mobile_content_view", mapOf(
                "fb_content_type" to "product",
                "fb_content_id" to "[\"${goodsSno}\"]"))

        viewModel.bindGoods(goodsSno)

        // data binding variable ids
        binding.setVariable(1, activityViewModel)
        binding.setVariable(207, viewModel)
        binding.setVariable(98, marketViewModel)
        binding.setVariable(189, topParentViewModel)
        loadGoodsDetail()

        // The same viewModel listener objects are removed in onDestroy, so these must stay the
        // instances the view model returns.
        binding.imagePager.addOnPageChangeListener(viewModel.onPageChangeListener)
        binding.pager.addOnPageChangeListener(viewModel.moveTabListener)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)

        // Any tag other than "collapse", null included, gives white icons; only "collapse" gives
        // gray60.
        val color = if (binding.appbar.tag != "collapse") {
            R.color.white
        } else {
            R.color.gray60
        }

        DimensionUtils.colorizeImageView(
            menu.findItem(R.id.menu_cart)
                .actionView.findViewById<ImageView>(R.id.menu_icon),
            ContextCompat.getColor(this, color)
        )

        // The search icon gets the same color as the cart icon, so the two always match.
        DimensionUtils.colorizeImageView(
            menu.findItem(R.id.menu_search)
                .actionView.findViewById<ImageView>(R.id.menu_icon),
            ContextCompat.getColor(this, color)
        )

        return result
    }

    override fun onResume() {
        super.onResume()
        analyticsProvider.logScreen(AnalyticsScreen.GOODS_DETAIL)
        activityViewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        // onDestroy can run before the binding is attached or the lateinit fields are injected,
        // and these checks skip cleanup that would otherwise throw.
        if (isBindingAttached()) {
            binding.imagePager.removeOnPageChangeListener(viewModel.onPageChangeListener)
            binding.pager.removeOnPageChangeListener(viewModel.moveTabListener)
        }
        if (::activityViewModel.isInitialized) {
            activityViewModel.onDestroy()
        }
        if (::viewModel.isInitialized) {
            viewModel.onDestroy()
        }
    }

    override fun onResumeWithUserChanged(user: User) {
        super.onResumeWithUserChanged(user)
        // The goods are fetched again for the new user, which also refreshes the tab label, coupon
        // and market.
        loadGoodsDetail()
    }

    private fun loadGoodsDetail() {
        activityViewModel.getDetailGoods(goodsSno, listId, listParams)
            .baseSubscribe(
                { goods ->
                    // review tab label, counts of 1000 or more shown as 999+
                    binding.tabLayout.getTabAt(1)?.text =
                            goods.review?.count?.toInt()?.let {
                                // A count of 1500 shows "리뷰 999+", 12 shows "리뷰 12" and 0 shows
                                // the plain label. A null review or count falls through to the
                                // plain label via the elvis.
                                if (it >= 1000) "리뷰 999+" else if (it != 0) "리뷰 $it" else "리뷰"
                            } ?: "리뷰"
                    viewModel.downloadableCoupon = goods.coupon
                    // The market is read from viewModel.goods, not from the goods in this
                    // callback.
                    marketViewModel.bindMarket(viewModel.goods?.market)
                    activityViewModel.coachMark(
                        binding.bubbleTarget,
                        binding.collapsingLayout
                    )
                },
                { throwable ->
                    toastProvider.errorToast(throwable, R.string.fail_to_get_goods)
                    // With no goods to show, the screen closes after the toast.
                    finish()
                }
            )
    }

    companion object

    /**
     * Each tab fragment is built with goodsSno under its own key.
     */
    val relatedGoodsFragment: RelatedInfoFragment by bundleFragment("RELATED_GOODS") {
        RelatedInfoFragment.newInstance(goodsSno)
    }

    val reviewFragment: GoodsReviewFragment by bundleFragment("REVIEW") {
        GoodsReviewFragment.newInstance(goodsSno)
    }

    val inquiryFragment: GoodsInquiryFragment by bundleFragment("INQUIRY") {
        GoodsInquiryFragment.newInstance(goodsSno)
    }

}
