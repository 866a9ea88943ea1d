package live.ui

import app.live.ui.ConnectionStatus
import app.live.ui.StreamController
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign

internal class StreamStartAction(
    private val session: StreamController,
    private val campaign: CalvaNoCampaign,
) : () -> Unit {
    override fun invoke() {
        // Joined with one slash, so a streamUrl ending in a slash yields a double slash.
        val endpoint = "${campaign.streamUrl}/${campaign.streamKey}"
        session.apply {
            setState(ConnectionStatus.CONNECTING)
            startStreaming()
        }
        // The streamer starts its encoders and connects to the endpoint; the connection callbacks
        // move the state on from CONNECTING.
        session.streamer?.startStream(endpoint)
    }
}
