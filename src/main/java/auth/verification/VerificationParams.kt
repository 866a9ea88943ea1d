/*
 * Parcelable screen arguments: a social sign-in carries its channel, token and skip flags, while
 * Email carries nothing.
 */
package auth.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import channel.SignChannel
internal sealed class VerificationParams : Parcelable {
    @Parcelize
    data class Social(val channel: SignChannel, val token: String, val skipEmail: Boolean, val skipOtherInfo: Boolean) : VerificationParams()
    @Parcelize
    data object Email : VerificationParams()
}
