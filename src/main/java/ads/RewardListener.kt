/*
 * Forwards an earned reward to the page's JavaScript as a JSON object with the reward's type and
 * amount. It is posted to the WebView's UI thread only when an onUserEarnedReward handler is
 * named.
 */
package ads

import android.webkit.WebView
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import org.json.JSONObject

class RewardListener(
    @JvmField val webView: WebView,
    @JvmField val events: JSONObject
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        val events = events
        if (events.has("onUserEarnedReward")) {
            val value = JSONObject()
            value.put("type", reward.type)
            value.put("amount", reward.amount)
            webView.post(UserEarnedRewardScript(webView, events, value))
        }
    }
}
