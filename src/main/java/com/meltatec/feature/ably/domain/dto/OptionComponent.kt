/*
 * Holds one selectable option and carries it across Android parcels. writeToParcel and
 * createFromParcel must handle the fields in the same order. Each nullable primitive and each
 * nested Option or DeliveryMessage is written with an int marker first: 0 means null, and 1 means
 * the value follows. The three delivery flags are computed from deliveryType and are not written
 * to the parcel.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable

import com.meltatec.feature.commerce.domain.dto.DeliveryBadge
import com.meltatec.feature.commerce.domain.dto.DeliveryType

/**
 * 옵션 선택지
 */
data class OptionComponent(
	val depth: Int, // 옵션 깊이.
	val name: String, // 옵션 제목.
	val goodsOptionSno: Long, // 옵션 sno.
	val goodsOption: Option?,
	val deliveryType: String,
	val isFinalDepth: Boolean, // 최종 depth 유무
	val standardDeliveryMessage: String?,
	val deliveryLeadDays: Int?,
	val hasHighDemandTag: Boolean?,
	val optionMinimumAdditionalPrice: Long?, // 옵션 최소 추가금액
	val imageUrl: String?, // 이미지 URL
	val colorCode: String?, // 컬러 코드
	val firstLeafOptionSno: Long? = null,
	val deliveryMessage: DeliveryMessage? = null,
	val deliveryBadge: DeliveryBadge? = null
) : Parcelable {

	/**
	 * These flags compare the raw deliveryType string, so a type matching none of the three
	 * DeliveryType values makes all of them false.
	 */
	val isShakDelivery: Boolean
		get() = deliveryType == DeliveryType.SHAK.value

	val isThirdPlDelivery: Boolean
		get() = deliveryType == DeliveryType.THIRD_PL.value

	val isSyroLix: Boolean
		get() = deliveryType == DeliveryType.TODAY.value

	companion object CREATOR : Parcelable.Creator<OptionComponent> {
		override fun createFromParcel(parcel: Parcel): OptionComponent {
			// Reads happen in the exact order writeToParcel writes, so any field added or moved
			// must change both methods or every later read misaligns. The !! on name and
			// deliveryType throws if the parcel held a null string there.
			return OptionComponent(
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readLong(),
				// Option 읽기 (nullable 처리)
				if (parcel.readInt() == 0) null else Option.CREATOR.createFromParcel(parcel),
				parcel.readString()!!,
				parcel.readInt() != 0, // Boolean 읽기
				parcel.readString(),
				// deliveryLeadDays nullable 처리
				if (parcel.readInt() == 0) null else parcel.readInt(),
				// hasHighDemandTag nullable 처리
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				// optionMinimumAdditionalPrice nullable 처리
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				// firstLeafOptionSno nullable 처리
				if (parcel.readInt() == 0) null else parcel.readLong(),
				deliveryMessage = if(parcel.readInt() != 0) DeliveryMessage.CREATOR.createFromParcel(parcel) else null,
				deliveryBadge = parcel.readParcelable(OptionComponent::class.java.classLoader)
			)
		}

		/**
		 * The Parcelable framework uses this to size arrays before filling them, so the slots
		 * start as null.
		 */
		override fun newArray(size: Int): Array<OptionComponent?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(depth)
		parcel.writeString(name)
		parcel.writeLong(goodsOptionSno)
		if (goodsOption == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			goodsOption.writeToParcel(parcel, flags)
		}
		parcel.writeString(deliveryType)
		parcel.writeInt(if (isFinalDepth) 1 else 0)
		parcel.writeString(standardDeliveryMessage)
		if (deliveryLeadDays == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(deliveryLeadDays)
		}
		if (hasHighDemandTag == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A non-null hasHighDemandTag takes two ints: false writes 1 then 0, and it reads back
			// as false, not null.
			parcel.writeInt(if (hasHighDemandTag) 1 else 0)
		}
		if (optionMinimumAdditionalPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(optionMinimumAdditionalPrice)
		}
		parcel.writeString(imageUrl)
		parcel.writeString(colorCode)
		if (firstLeafOptionSno == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(firstLeafOptionSno)
		}
		if (deliveryMessage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			deliveryMessage.writeToParcel(parcel, flags)
		}
		// deliveryBadge gets no marker because writeParcelable handles null itself. readParcelable
		// restores it with this class's loader.
		parcel.writeParcelable(deliveryBadge, flags)
	}

	/**
	 * 0 declares that no file descriptors are in the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}
}
