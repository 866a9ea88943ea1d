// Stand-in for the Google Mobile Ads SDK (not served): no ad is ever available, every load fails with "no fill".
package com.google.android.gms.ads.nativead

class NativeAdOptions private constructor(val adChoicesPlacement: Int) {
    class Builder {
        private var placement = ADCHOICES_TOP_RIGHT
        fun setAdChoicesPlacement(placement: Int): Builder = apply { this.placement = placement }
        fun build(): NativeAdOptions = NativeAdOptions(placement)
    }

    companion object {
        const val ADCHOICES_TOP_LEFT = 0
        const val ADCHOICES_TOP_RIGHT = 1
        const val ADCHOICES_BOTTOM_RIGHT = 2
        const val ADCHOICES_BOTTOM_LEFT = 3
    }
}
