package com.garlatec.android.ui.activity

/** The activity component injects the address list through this ([BaseComposeActivity]). */
interface AddressListInjector {
    fun inject(activity: AddressListActivity)
}
