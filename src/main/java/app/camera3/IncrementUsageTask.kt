package app.camera3

import app.camera.x0_2

class IncrementUsageTask(val usageControl: VideoUsageControl) : Runnable {
    override fun run() {
        // There is no upper bound, and each run adds exactly one, atomically.
        val videoUsage: Int = usageControl.videoUsageCount.incrementAndGet()
        x0_2.a("VideoUsageControl", "incrementUsage: mVideoUsage = $videoUsage")
    }
}
