/*
 * Writes flag to the streamer's config.enabled; does nothing while there is no streamer.
 */
package live.ui

import app.live.ui.StreamController

class SetFlagAction2(
    private val controller: StreamController,
    private val flag: Boolean
) {
    fun run() {
        controller.streamer?.let { it.config.enabled = flag }
    }
}
