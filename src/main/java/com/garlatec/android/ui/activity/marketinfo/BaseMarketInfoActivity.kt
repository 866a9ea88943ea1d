package com.garlatec.android.ui.activity.marketinfo

import app.injection.InjectingComposeActivity
import app.injection.MarketInfoInjector

/**
 * The injecting base of [MarketInfoActivity]: injects it through the activity component's
 * [MarketInfoInjector] (the rest is [InjectingComposeActivity]'s).
 */
abstract class BaseMarketInfoActivity : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as MarketInfoInjector).inject(this as MarketInfoActivity)
    }
}
