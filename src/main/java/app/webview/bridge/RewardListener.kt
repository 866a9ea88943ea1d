/*
 * Sends onAdRewarded for the request id, with the reward's type and amount as extra named pairs.
 * AdShowHandler attaches it only when it shows a rewarded ad.
 */
package app.webview.bridge

import com.garlatec.android.ui.widget.webView.WebViewJsBridge
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/** Rewarded-ad completion listener that reports the earned reward to the page. */
class RewardListener(
    private val host: WebViewJsBridge,
    private val requestId: String
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        host.callBridgeWithParams(
            functionName = "onAdRewarded",
            requestId = requestId,
            "type" to reward.type, "amount" to reward.amount
        )
    }
}
