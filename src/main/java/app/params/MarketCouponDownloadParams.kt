/*
 * Moves a market's number, its optional name and type, and an optional list of coupon issuer types
 * through a Parcel, with createFromParcel mirroring writeToParcel field for field.
 */
package app.params

import android.os.Parcel
import android.os.Parcelable
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType

data class MarketCouponDownloadParams(
  val marketSno: Long,
  val marketName: String?,
  val marketType: String?,
  val issuerTypes: List<CouponIssuerType>?,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(marketSno)
    parcel.writeString(marketName)
    parcel.writeString(marketType)
    // A flag of 0 marks a null list; otherwise the flag is 1, followed by the size and each enum
    // name, so an empty list writes 1 and then 0.
    if (issuerTypes == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(issuerTypes.size)
      issuerTypes.forEach {
        parcel.writeString(it.name)
      }
    }
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<MarketCouponDownloadParams> {
    override fun createFromParcel(parcel: Parcel): MarketCouponDownloadParams {
      val marketSno = parcel.readLong()
      val marketName = parcel.readString()
      val marketType = parcel.readString()
      val issuerTypes = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
        // Names are turned back into enum values with valueOf, which throws
        // IllegalArgumentException for a name the enum does not have.
        CouponIssuerType.valueOf(parcel.readString()!!)
      }
      return MarketCouponDownloadParams(marketSno, marketName, marketType, issuerTypes)
    }

    override fun newArray(size: Int): Array<MarketCouponDownloadParams?> {
      return arrayOfNulls(size)
    }
  }
}
