package activity

import android.app.Activity
import android.content.Intent
import channel.SignChannel

/**
 * The social sign-in services (app.auth3.SocialLoginService): signs in through a channel's SDK
 * inside an activity, signs out of a channel, deletes the signed-in account's SDK user, and takes
 * the activity results those SDKs wait for.
 */
interface ActivityResultHandler {
    /** Signs in with the channel's SDK from the activity; the channel's token, or null. */
    suspend fun runInActivity(type: SignChannel, activity: Activity): String?

    /** Signs out of the channel's SDK. */
    suspend fun runFlow(type: SignChannel)

    /** True when one of the SDKs consumed the result. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /** Deletes the SDK's current user, if any. */
    suspend fun resolveState()
}
