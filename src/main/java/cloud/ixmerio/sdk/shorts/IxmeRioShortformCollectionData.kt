/*
 * Holds the options a caller sets for a shortform collection feed, through either the JvmField
 * properties or the matching setters. It crosses process and component boundaries as a Parcelable:
 * writeToParcel and Creator.createFromParcel must keep the same field order. toRequest turns it
 * into the network request and keeps only the query fields. Display-only fields (isMuted,
 * referrer) and the handler never reach the request.
 */
package cloud.ixmerio.sdk.shorts

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.request.IxmeRioShortformCollectionRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator

@Keep
data class IxmeRioShortformCollectionData(

    @JvmField
    var shortsId: String? = null,

    @JvmField
    var shortsCollectionId: String? = null,

    @JvmField
    var tags: List<String>? = null,

    @JvmField
    var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,

    @JvmField
    var brands: List<String>? = null,

    @JvmField
    var skus: List<String>? = null,

    @JvmField
    var shuffle: Boolean = false,

    @JvmField
    var isMuted: Boolean = false,

    @JvmField
    var referrer: String? = null
) : Parcelable {

    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and toString. It is
     * also not written to the parcel, so a copy rebuilt from a Parcel always has a null handler.
     */
    var handler: IxmeRioShortformHandler? = null

    fun setBrands(brands: List<String>?) {
        this.brands = brands
    }

    fun setMuted(isMuted: Boolean) {
        this.isMuted = isMuted
    }

    fun setReferrer(referrer: String?) {
        this.referrer = referrer
    }

    fun setShortsCollectionId(shortsCollectionId: String?) {
        this.shortsCollectionId = shortsCollectionId
    }

    fun setShortsId(shortsId: String?) {
        this.shortsId = shortsId
    }

    fun setShuffle(shuffle: Boolean) {
        this.shuffle = shuffle
    }

    fun setSkus(skus: List<String>?) {
        this.skus = skus
    }

    fun setTagSearchOperator(tagSearchOperator: IxmeRioShortformTagSearchOperator?) {
        this.tagSearchOperator = tagSearchOperator
    }

    fun setTags(tags: List<String>?) {
        this.tags = tags
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "IxmeRioShortformCollectionData(shortsId=$shortsId, shortsCollectionId=$shortsCollectionId, tags=$tags, tagSearchOperator=$tagSearchOperator, brands=$brands, skus=$skus, shuffle=$shuffle, isMuted=$isMuted, referrer=$referrer)"
    }

    /**
     * tags are sent as hashTags. isMuted, referrer and handler are not part of the request, so
     * changing them never changes what is fetched.
     */
    internal fun toRequest(): IxmeRioShortformCollectionRequest {
        return IxmeRioShortformCollectionRequest(
            shortsId = this.shortsId,
            shortsCollectionId = this.shortsCollectionId,
            hashTags = this.tags,
            tagSearchOperator = this.tagSearchOperator,
            brands = this.brands,
            skus = this.skus,
            shuffle = this.shuffle
        )
    }

    /**
     * Every write here is matched by a read in Creator.createFromParcel in the same position.
     * Adding, removing or reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shortsId)
        out.writeString(shortsCollectionId)
        out.writeStringList(tags)
        // The int flag comes before the enum name so that null can be told apart from a value. A
        // non-null operator is stored by its constant name, and the reader turns it back with
        // valueOf, which throws if the name does not match a constant.
        if (tagSearchOperator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(tagSearchOperator!!.name)
        }
        out.writeStringList(brands)
        out.writeStringList(skus)
        // Booleans are stored as ints, and the reader treats any non-zero value as true. For
        // example, shuffle=true, isMuted=false writes 1 then 0.
        out.writeInt(if(shuffle) 1 else 0)
        out.writeInt(if(isMuted) 1 else 0)
        out.writeString(referrer)
    }

    class Creator : Parcelable.Creator<IxmeRioShortformCollectionData> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformCollectionData {
            // Constructor arguments are positional and follow the write order: two ids, tags, the
            // flag plus optional operator name, brands, skus, shuffle, isMuted, referrer. A null
            // list written by writeStringList comes back as null from createStringArrayList.
            return IxmeRioShortformCollectionData(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else IxmeRioShortformTagSearchOperator.valueOf(parcel.readString()!!),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxmeRioShortformCollectionData?> {
            return arrayOfNulls(size)
        }

    }
    /**
     * Android looks up a static field named exactly CREATOR on a Parcelable class. JvmField
     * exposes this property as that static field rather than a getter.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxmeRioShortformCollectionData> = Creator()
    }
}
