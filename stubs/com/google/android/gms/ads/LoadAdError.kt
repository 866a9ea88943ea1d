// Stand-in for the Google Mobile Ads SDK (not served): no ad is ever available, every load fails with "no fill".
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        /** The error every load of this stand-in reports. */
        internal fun noFill() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
    }
}
