/*
 * Bundles a registered member, a sign channel, an optional auth context and a maskable email into
 * one Parcelable. The parcel holds the member as a nested parcelable and the enums by name. The
 * auth context sits behind a 0/1 presence flag, and the email is written inline through its own
 * methods. Both sides must keep this order.
 */
package verification

import android.os.Parcel
import android.os.Parcelable
import auth.AuthContext
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import channel.SignChannel
data class EmailVerificationParams(
    val registeredMember: RegisteredMember,
    val signChannel: SignChannel,
    val authContext: AuthContext?,
    val maskableEmail: MaskableEmail,
) : Parcelable {
    class EmailVerificationParamsCreator : Parcelable.Creator<EmailVerificationParams> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                EmailVerificationParams(
                    registeredMember = readParcelable(EmailVerificationParams::class.java.classLoader)!!,
                    signChannel = SignChannel.valueOf(readString()!!),
                    authContext = if (readInt() == 0) {
                        null
                    } else {
                        AuthContext.valueOf(readString()!!)
                    },
                    maskableEmail = MaskableEmail.CREATOR.createFromParcel(this),
                )
            }

        override fun newArray(size: Int): Array<EmailVerificationParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(registeredMember, flags)
            writeString(signChannel.name)
            if (authContext == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(authContext.name)
            }
            // Written without a class header, which is why the creator reads it back by calling
            // MaskableEmail.CREATOR directly.
            maskableEmail.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = EmailVerificationParamsCreator()
    }
}
