package com.garlatec.android.ui.activity

import app.injection.InjectingComposeActivity

/**
 * The injecting base of a compose screen whose view models come from the view-model graph
 * ([ChoiceCouponForOrderActivity], the cart's coupon pager): injects the base's fields through the activity component's
 * [ComposeBaseInjector] (the rest is [InjectingComposeActivity]'s).
 */
abstract class ComposeBaseActivity : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as ComposeBaseInjector).inject(this)
    }
}

/** The activity component is cast to this type to inject a [ComposeBaseActivity]. */
interface ComposeBaseInjector {
    fun inject(activity: ComposeBaseActivity)
}
