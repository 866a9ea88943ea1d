package app.camera3

import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the video usage count together with the executor it belongs to.
 */
class VideoUsageControl(val executor: java.util.concurrent.Executor) {

    /**
     * Atomic, so tasks running on different threads never lose an update; it starts at zero.
     */
    val videoUsageCount: AtomicInteger = AtomicInteger(0)

}
