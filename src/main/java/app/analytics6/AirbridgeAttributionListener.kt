/*
 * Receives Airbridge attribution results and copies the channel, campaign, ad group and creative
 * into the current Braze user's attribution data.
 */
package app.analytics6

import android.content.Context
import co.ab180.airbridge.OnAttributionResultReceiveListener
import com.braze.Braze
import com.braze.models.outgoing.AttributionData

internal class AirbridgeAttributionListener(private val context: Context) : OnAttributionResultReceiveListener {

    override fun onAttributionResultReceived(result: Map<String, String>) {
        // airbridge 변환 정보를 braze에 전달
        Braze.getInstance(context).currentUser?.setAttributionData(
            AttributionData(
                result["attributedChannel"] ?: "",
                result["attributedCampaign"] ?: "",
                result["attributedAdGroup"] ?: "",
                result["attributedAdCreative"] ?: "",
            )
        )
    }
}
