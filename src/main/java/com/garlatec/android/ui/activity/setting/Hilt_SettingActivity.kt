package com.garlatec.android.ui.activity.setting

import app.injection.InjectingComposeActivity
import app.injection.SettingInjector

/**
 * The injecting base of [SettingActivity]: injects it through the activity component's
 * [SettingInjector] (the rest is [InjectingComposeActivity]'s).
 */
abstract class Hilt_SettingActivity : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as SettingInjector).inject(this as SettingActivity)
    }
}
