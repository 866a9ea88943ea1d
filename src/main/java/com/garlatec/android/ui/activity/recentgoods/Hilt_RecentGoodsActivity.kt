package com.garlatec.android.ui.activity.recentgoods

import app.injection.InjectingComposeActivity
import app.injection.RecentGoodsInjector

/**
 * The injecting base of [RecentGoodsActivity]: injects it through the activity component's
 * [RecentGoodsInjector] (the rest is [InjectingComposeActivity]'s).
 */
abstract class Hilt_RecentGoodsActivity : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as RecentGoodsInjector).inject(this as RecentGoodsActivity)
    }
}
