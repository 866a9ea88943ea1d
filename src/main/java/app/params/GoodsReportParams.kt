/*
 * Writes a goods report's three strings, discount rate, price and goods number to a Parcel and
 * reads them back in the same order.
 */
package app.params

import android.os.Parcel
import android.os.Parcelable

data class GoodsReportParams(
  val image: String,
  val market: String,
  val name: String,
  val discountRate: Int,
  val price: Long,
  val goodsSno: Long,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(image)
    parcel.writeString(market)
    parcel.writeString(name)
    parcel.writeInt(discountRate)
    parcel.writeLong(price)
    parcel.writeLong(goodsSno)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<GoodsReportParams> {
    /**
     * Each string is asserted non-null, so reading a parcel that holds null in a string slot
     * throws.
     */
    override fun createFromParcel(parcel: Parcel) = GoodsReportParams(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readLong(),
      parcel.readLong(),
    )

    override fun newArray(size: Int): Array<GoodsReportParams?> {
      return arrayOfNulls(size)
    }
  }
}
