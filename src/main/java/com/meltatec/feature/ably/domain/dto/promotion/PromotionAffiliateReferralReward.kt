/*
 * Carries a referral reward amount and deeplink across Android Parcels. writeToParcel writes the
 * amount, then the deeplink, and Creator reads them back in that same order, so both sides must
 * change together.
 */
package com.meltatec.feature.ably.domain.dto.promotion

import android.os.Parcel
import android.os.Parcelable

data class PromotionAffiliateReferralReward(
    val amount: Int,
    val deeplink: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(deeplink)
    }

    class Creator : Parcelable.Creator<PromotionAffiliateReferralReward> {
        override fun createFromParcel(parcel: Parcel): PromotionAffiliateReferralReward {
            return PromotionAffiliateReferralReward(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PromotionAffiliateReferralReward?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionAffiliateReferralReward> = Creator()
    }
}
