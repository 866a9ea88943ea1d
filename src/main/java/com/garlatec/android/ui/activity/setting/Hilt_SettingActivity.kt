package com.garlatec.android.ui.activity.setting

import app.injection.InjectingComposeActivity
import app.injection.SettingInjector

/**
 * The injecting base of [SettingActivity], as Hilt writes it for an @AndroidEntryPoint: it builds
 * the activity component lazily, injects once the context is available, gives the activity Hilt's
 * view-model factory, and draws the screen's [Content].
 */
abstract class Hilt_SettingActivity : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as SettingInjector).inject(this as SettingActivity)
    }
}
