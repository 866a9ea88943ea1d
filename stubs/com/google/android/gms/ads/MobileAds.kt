// Stand-in for the Google Mobile Ads SDK (not served): no ad is ever available, every load fails with "no fill".
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    var requestConfiguration: RequestConfiguration = RequestConfiguration.Builder().build()
        private set

    @JvmStatic
    fun initialize(context: Context) {}

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }
}
