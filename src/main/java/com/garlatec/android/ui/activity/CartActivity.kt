/*
 * Shows the user's cart: after base creation the cart view model is set on the layout binding,
 * each resume logs the cart screen and asks the view model to sync, pause and destroy are
 * forwarded to it, and no action-bar menu is inflated.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import com.garlatec.android.R
import analytics.AnalyticsScreen
import tracker.Tracker.Companion.logScreen
import com.garlatec.android.databinding.ActivityCartBinding
import com.garlatec.android.model.viewModel.CartViewModel

/**
 * Activity for show user's cart items.
 */
class CartActivity(override val layoutId: Int = R.layout.activity_cart) :
    BaseActivity<ActivityCartBinding>() {

    // region data

    lateinit var viewModel: CartViewModel

    // endregion

    // region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(207, viewModel)
    }

    override fun onDestroy() {
        // The isInitialized check skips the call when viewModel was never assigned, because
        // reading an unassigned lateinit property throws.
        if (::viewModel.isInitialized) viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analyticsProvider.logScreen(AnalyticsScreen.CART)
        viewModel.sync()
    }

    // Do not inflate any menus in the action bar
    override fun onCreateOptionsMenu(menu: Menu) = true

    // endregion
}
