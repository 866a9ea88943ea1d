package live.ui

import app.live.ui.ConnectionStatus
import app.live.ui.StreamController

class DisconnectWatcher(
    val client: StreamController,
    val onDisconnected: () -> Unit,
) {
    /**
     * Checks once per call and calls onDisconnected only when the client's state is DISCONNECTED.
     */
    suspend operator fun invoke() {
        if (client.state == ConnectionStatus.DISCONNECTED) {
            onDisconnected()
        }
    }
}
