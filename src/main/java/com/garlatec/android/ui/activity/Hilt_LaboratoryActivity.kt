package com.garlatec.android.ui.activity

import app.injection.InjectingComposeActivity
import app.injection.LaboratoryInjector

/**
 * The injecting base of [LaboratoryActivity], as Hilt writes it for an @AndroidEntryPoint: it builds
 * the activity component lazily, injects once the context is available, gives the activity Hilt's
 * view-model factory, and draws the screen's [Content].
 */
abstract class Hilt_LaboratoryActivity : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as LaboratoryInjector).inject(this as LaboratoryActivity)
    }
}
