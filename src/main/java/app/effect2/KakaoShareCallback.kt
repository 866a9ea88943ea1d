/*
 * Handles the outcome of a KakaoTalk template share: an error falls back to a send intent, and a
 * result starts the intent it carries.
 */
package app.effect2

import android.app.Activity
import android.content.Intent
import app.activity.IntentLauncher
import app.navigation.NavigationRequest
import com.kakao.sdk.link.model.LinkResult
import fenberia.event.ShareTemplateEvent

class KakaoShareCallback(val activity: Activity, val shareRequest: ShareTemplateEvent) : (LinkResult?, Throwable?) -> Unit{
    override fun invoke(linkResult: LinkResult?, error: Throwable?) {
        // The error check comes first, so an error wins even when a result is present; with
        // neither, nothing happens.
        when {
            error != null -> {
                // Falls back to a plain text share to KakaoTalk.
                IntentLauncher.launchEffect(activity, NavigationRequest(action = Intent.ACTION_SEND, packageName = "com.kakao.talk", mimeType = "text/plain", extras = mapOf(Intent.EXTRA_TEXT to shareRequest.normalShareUrl)))
            }
            linkResult != null -> {
                activity.startActivity(linkResult.intent)
            }
        }
    }
}
