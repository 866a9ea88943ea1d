package app.event

import java.util.concurrent.ArrayBlockingQueue

/**
 * The queue holds at most 512 events; when full, offer returns false and put blocks.
 */
class EventQueue(
    val channel: EventChannel
) {

    val lock = Any()

    // 동기화된 이벤트 큐 (최대 512개)
    val _queue = ArrayBlockingQueue<EventData2>(512)
}
