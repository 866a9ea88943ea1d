/*
 * Carries the auth context, the registered member and the verified phone number between screens as
 * a Parcelable, written and read field by field.
 */
package app.signup2

import android.os.Parcel
import android.os.Parcelable
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import auth.AuthContext
data class RegisterMobileNavigationParams(
    val authContext: AuthContext,
    val registeredMember: RegisteredMember,
    val verifiedPhoneNumber: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // AuthContext is written by enum name, so createFromParcel must read the three fields in
        // this same order.
        dest.writeString(authContext.name)
        dest.writeParcelable(registeredMember, flags)
        dest.writeString(verifiedPhoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<RegisterMobileNavigationParams> {
        /**
         * Each !! throws on a null field, and valueOf throws on a name that is not an AuthContext
         * constant.
         */
        override fun createFromParcel(parcel: Parcel) = RegisterMobileNavigationParams(
            authContext = AuthContext.valueOf(parcel.readString()!!),
            registeredMember = parcel.readParcelable(RegisterMobileNavigationParams::class.java.classLoader)!!,
            verifiedPhoneNumber = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<RegisterMobileNavigationParams?>(size)
    }
}
