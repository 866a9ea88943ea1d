/*
 * Bundles a registered member, sign channel, optional verified phone and auth context, and two
 * skip flags into a Parcelable. writeToParcel and CREATOR.createFromParcel must write and read the
 * fields in the same order, so changing one means changing the other.
 */
package app.signup2

import android.os.Parcel
import android.os.Parcelable
import auth.AuthContext
import channel.SignChannel
import com.meltatec.feature.auth.domain.dto.RegisteredMember

data class AccountInfoNavigationParams(
    val registeredMember: RegisteredMember,
    val signChannel: SignChannel,
    val verifiedPhone: String?,
    val authContext: AuthContext?,
    val skipEmail: Boolean,
    val skipOtherInfo: Boolean
) : Parcelable {

    /**
     * Used when only a member and channel are known: no phone or auth context, and both skip flags
     * false.
     */
    constructor(registeredMember: RegisteredMember, signChannel: SignChannel) : this(
        registeredMember,
        signChannel,
        null,
        null,
        false,
        false
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(registeredMember, flags)
            writeString(signChannel.name)
            writeString(verifiedPhone)
            // A null auth context is written as marker 0 with no string, otherwise as 1 then the
            // enum name, so the reader checks the marker before reading a string.
            when (authContext) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeString(authContext.name)
                }
            }
            // Booleans are written as ints, 1 for true; the reader treats any non-zero value as
            // true.
            writeInt(if (skipEmail) 1 else 0)
            writeInt(if (skipOtherInfo) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfoNavigationParams> {
        /**
         * The !! calls throw if the member or channel is absent, and valueOf throws on an unknown
         * enum name.
         */
        override fun createFromParcel(parcel: Parcel): AccountInfoNavigationParams {
            return AccountInfoNavigationParams(
                parcel.readParcelable<RegisteredMember>(AccountInfoNavigationParams::class.java.classLoader)!!,
                SignChannel.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AuthContext.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccountInfoNavigationParams?> {
            return arrayOfNulls(size)
        }
    }
}
