/*
 * Carries a goods number, a set of analytics providers and an optional coupon number through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order: goods number,
 * provider count, each provider, then a 0/1 flag, with the coupon number following only when the
 * flag is 1.
 */
package app.params

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashSet
import app.analytics7.AnalyticsProvider

data class GoodsCouponDownloadParams(
  val goodsSno: Long,
  val analyticsParams: Set<AnalyticsProvider>,
  val couponSno: Long?,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(goodsSno)
    parcel.writeInt(analyticsParams.size)
    analyticsParams.forEach {
      parcel.writeParcelable(it, flags)
    }
    if (couponSno == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeLong(couponSno)
    }
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<GoodsCouponDownloadParams> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): GoodsCouponDownloadParams {
      val goodsSno = parcel.readLong()
      val analyticsParamsSize = parcel.readInt()
      // The LinkedHashSet is presized to the count and keeps the order the providers were written
      // in; for a count of 2, exactly two parcelables are read.
      val analyticsParams =  (0 until analyticsParamsSize).mapTo(LinkedHashSet<AnalyticsProvider?>(analyticsParamsSize)) {
        parcel.readParcelable<AnalyticsProvider>(GoodsCouponDownloadParams::class.java.classLoader)
      }
      val couponSno = if(parcel.readInt() == 0) null else parcel.readLong()
      // Elements are taken as read, without a null check
      return GoodsCouponDownloadParams(goodsSno, analyticsParams as Set<AnalyticsProvider>, couponSno)
    }

    override fun newArray(size: Int): Array<GoodsCouponDownloadParams?> {
      return arrayOfNulls(size)
    }
  }
}
