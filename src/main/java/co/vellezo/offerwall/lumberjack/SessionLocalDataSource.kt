package co.vellezo.offerwall.lumberjack

import java.util.UUID

/** The logging session: its id, when it began and the sequence of its events. */
internal interface SessionLocalDataSource {
    val sessionId: String
    val sessionIdDate: Long

    /** The next event's sequence number in the session; each read takes one. */
    val sessionSeq: Int
}

/** A session that begins when it is created (once per process) and numbers its events from 1. */
internal class SessionLocalDataSourceImpl : SessionLocalDataSource {
    override val sessionId: String = UUID.randomUUID().toString()
    override val sessionIdDate: Long = System.currentTimeMillis()
    private var seq = 0

    @get:Synchronized
    override val sessionSeq: Int
        get() = ++seq

    /** Events stored since the last flush. */
    var eventCount: Int = 0
}
