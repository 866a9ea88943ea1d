/*
 * Shares a KakaoTalk custom template built from the event's template id and arguments, and leaves
 * the outcome to KakaoShareCallback, which also gets the event for its fallback URL.
 */
package app.effect2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.effect3.Effect2
import app.effect3.EffectHandler
import com.kakao.sdk.share.ShareClient
import fenberia.event.ShareTemplateEvent
import kotlinx.coroutines.launch

class LaunchShareEffect(private val activity: Activity) : EffectHandler<ShareTemplateEvent> {
    override suspend fun handle(effect: Effect2) {
        val shareRequest = effect as ShareTemplateEvent
        val host = activity as AppCompatActivity
        (activity as LifecycleOwner).lifecycleScope.launch {
            val kakaoTalk = ShareClient.instance
            val templateId = shareRequest.template.templateId
            val templateArgs = shareRequest.template.arguments
            kakaoTalk.shareCustom(activity, templateId, templateArgs, KakaoShareCallback(activity, shareRequest))
        }
    }
}
