package app.camera3

import app.camera.x0_2

class DecrementUsageTask(val usageControl: VideoUsageControl) : Runnable {
    override fun run() {
        val videoUsage: Int = usageControl.videoUsageCount.decrementAndGet()
        // A negative count is only logged; it is not restored to zero.
        if (videoUsage < 0) {
            x0_2.g("VideoUsageControl", "decrementUsage: mVideoUsage = $videoUsage, which is less than 0!")
            return
        }
        x0_2.a("VideoUsageControl", "decrementUsage: mVideoUsage = $videoUsage")
    }
}
