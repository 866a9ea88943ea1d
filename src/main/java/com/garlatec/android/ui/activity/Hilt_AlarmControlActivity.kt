package com.garlatec.android.ui.activity

import app.injection.AlarmControlInjector
import app.injection.InjectingComposeActivity

/**
 * The injecting base of [AlarmControlActivity]: injects it through the activity component's
 * [AlarmControlInjector] (the rest is [InjectingComposeActivity]'s).
 */
abstract class Hilt_AlarmControlActivity : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as AlarmControlInjector).inject(this as AlarmControlActivity)
    }
}
