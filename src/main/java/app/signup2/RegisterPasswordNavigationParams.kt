/*
 * Parcelable holder of a registered member, verified phone and auth context, none of them
 * nullable. The parcel order (auth context name, member, phone) differs from the constructor
 * order, so createFromParcel reads into locals and then passes them in constructor order. Writer
 * and reader must change together.
 */
package app.signup2

import android.os.Parcel
import android.os.Parcelable
import auth.AuthContext
import com.meltatec.feature.auth.domain.dto.RegisteredMember

data class RegisterPasswordNavigationParams(
    val registeredMember: RegisteredMember,
    val verifiedPhoneNumber: String,
    val authContext: AuthContext
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authContext.name)
        dest.writeParcelable(registeredMember, flags)
        dest.writeString(verifiedPhoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    // 해시와 문자열은 authContext, registeredMember, verifiedPhoneNumber 순서로 만듭니다.
    override fun hashCode(): Int {
        // Multiplying by 31 between fields keeps the hash consistent with the data-class equals
        // over the same three fields.
        var result = authContext.hashCode()
        result = result * 31 + registeredMember.hashCode()
        return result * 31 + verifiedPhoneNumber.hashCode()
    }

    override fun toString(): String {
        return "RegisterPasswordNavigationParams(authContext=$authContext, registeredMember=$registeredMember, " +
            "verifiedPhoneNumber=$verifiedPhoneNumber)"
    }

    companion object CREATOR : Parcelable.Creator<RegisterPasswordNavigationParams> {
        override fun createFromParcel(parcel: Parcel): RegisterPasswordNavigationParams {
            // valueOf throws on an unknown name, and each !! throws when the parcel lacks that
            // value.
            val authContext = AuthContext.valueOf(parcel.readString()!!)
            val registeredMember = parcel.readParcelable<RegisteredMember>(
                RegisterPasswordNavigationParams::class.java.classLoader
            )!!
            val verifiedPhoneNumber = parcel.readString()!!
            return RegisterPasswordNavigationParams(registeredMember, verifiedPhoneNumber, authContext)
        }

        override fun newArray(size: Int): Array<RegisterPasswordNavigationParams?> {
            return arrayOfNulls(size)
        }
    }
}
