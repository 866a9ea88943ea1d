package com.garlatec.android.ui.activity.marketgoodsreview

import android.os.Bundle
import app.injection.InjectingComposeActivity
import app.injection.StyleFeedDetailInjector

/**
 * The injecting base of [StyleFeedDetailActivity]: injects it through the activity component's
 * [StyleFeedDetailInjector] (the rest is [InjectingComposeActivity]'s), and calls [onCreated] once
 * the screen is set up.
 */
abstract class BaseActivity : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as StyleFeedDetailInjector).inject(this as StyleFeedDetailActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreated(savedInstanceState)
    }

    /** Runs at the end of onCreate, after the content is set. */
    open fun onCreated(savedInstanceState: Bundle?) {
    }
}
