/*
 * Mutable state shared by GL setup and the frame loop. Active and pendingFrame are volatile
 * because the loop reads them on an IO thread.
 */
package app.camera2

import kotlinx.coroutines.Job

class RenderState {
    var job: Job? = null

    var running = false

    var fps: Long = 0

    @Volatile var active = false

    @Volatile var pendingFrame = false
}
