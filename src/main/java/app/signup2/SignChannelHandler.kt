/*
 * Reacts to a chosen sign-in channel by opening the sign-up screen for it, passing the verified
 * phone number and marking the mobile as occupied. Email opens sign-up directly. Any other channel
 * first obtains an access token from authProvider inside a coroutine on screenContext, then also
 * forwards the skip flags from options. In both cases a RESULT_OK result closes this screen
 * through CloseScreenReference.
 */
package app.signup2

import android.app.Activity
import channel.SignChannel
import app.navigation.NavigationRequest
import kotlinx.coroutines.launch

internal class SignChannelHandler(
    private val host: AccountInfoViewModel,
    private val activity: Activity,
    private val verifiedPhoneNumber: String?,
    private val options: AccountInfoNavigationParams
) : Function1<Map<*, *>, Unit> {

    override fun invoke(extras: Map<*, *>) {
        // Extras with no SignChannel under "signChannel" are ignored silently.
        val signChannel = extras["signChannel"] as? SignChannel ?: return
        val skipEmailOnSignChannel = options.skipEmail
        val skipOtherInfoOnSignChannel = options.skipOtherInfo

        when (signChannel) {
            SignChannel.EMAIL -> host.emit(
                NavigationRequest(
                    "com.meltatec.intent.action.SIGN_UP",
                    extras = mapOf(
                        "signChannel" to signChannel,
                        "verified_phone_number" to verifiedPhoneNumber,
                        "is_occupying_mobile" to true
                    ),
                    callback = { result -> if (result?.resultCode == Activity.RESULT_OK) CloseScreenReference(host)() }
                )
            )

            else -> host.screenContext.launch {
                // runInActivity suspends with the activity until the channel yields a token; if it
                // throws, no navigation is emitted.
                val token = host.authProvider.runInActivity(signChannel, activity)
                host.emit(
                    NavigationRequest(
                        "com.meltatec.intent.action.SIGN_UP",
                        extras = mapOf(
                            "signChannel" to signChannel,
                            "accessToken" to token,
                            "KEY_SKIP_EMAIL_ON_SIGN_CHANNEL" to skipEmailOnSignChannel,
                            "KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL" to skipOtherInfoOnSignChannel,
                            "verified_phone_number" to verifiedPhoneNumber,
                            "is_occupying_mobile" to true
                        ),
                        callback = { result -> if (result?.resultCode == Activity.RESULT_OK) CloseScreenReference(host)() }
                    )
                )
            }
        }
    }
}
