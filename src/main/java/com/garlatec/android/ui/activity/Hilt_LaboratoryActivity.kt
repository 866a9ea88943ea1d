package com.garlatec.android.ui.activity

import app.injection.InjectingComposeActivity
import app.injection.LaboratoryInjector

/**
 * The injecting base of [LaboratoryActivity]: injects it through the activity component's
 * [LaboratoryInjector] (the rest is [InjectingComposeActivity]'s).
 */
abstract class Hilt_LaboratoryActivity : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as LaboratoryInjector).inject(this as LaboratoryActivity)
    }
}
