package com.garlatec.android.ui.activity

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.injection.InjectingComposeActivity

/**
 * The injecting base of the address list ([AddressListActivity]): injects it through the activity
 * component's [AddressListInjector] (the rest is [InjectingComposeActivity]'s). The screen draws
 * itself in renderContent, so Content is left empty.
 */
abstract class BaseComposeActivity : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as AddressListInjector).inject(this as AddressListActivity)
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) = Unit
}
