// Stand-in for the Google Mobile Ads SDK (not served): no ad is ever available, every load fails with "no fill".
package com.google.android.gms.ads.rewarded

interface RewardItem {
    val type: String
    val amount: Int
}
