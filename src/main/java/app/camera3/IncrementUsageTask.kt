/*
 * Increments the shared video usage count by one per run and logs the result, with no upper check.
 */
package app.camera3

import androidx.camera.core.Logger

class IncrementUsageTask(val usageControl: VideoUsageControl) : Runnable {
    override fun run() {
        val videoUsage: Int = usageControl.videoUsageCount.incrementAndGet()
        Logger.d("VideoUsageControl", "incrementUsage: mVideoUsage = $videoUsage")
    }
}
