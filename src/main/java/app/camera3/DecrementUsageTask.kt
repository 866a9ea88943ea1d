/*
 * Decrements the shared video usage count once per run and logs the new value, warning and
 * returning early when it drops below zero.
 */
package app.camera3

import androidx.camera.core.Logger

class DecrementUsageTask(val usageControl: VideoUsageControl) : Runnable {
    override fun run() {
        val videoUsage: Int = usageControl.videoUsageCount.decrementAndGet()
        if (videoUsage < 0) {
            Logger.w("VideoUsageControl", "decrementUsage: mVideoUsage = $videoUsage, which is less than 0!")
            return
        }
        Logger.d("VideoUsageControl", "decrementUsage: mVideoUsage = $videoUsage")
    }
}
