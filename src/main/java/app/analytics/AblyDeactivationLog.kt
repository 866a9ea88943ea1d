/*
 * Holds a deactivation record of the last event's time, screen and session, an optional close time
 * and an id.
 */
package app.analytics

data class AblyDeactivationLog(
    val lastEventTime: Long,
    val lastEventScreen: String?,
    val lastEventSession: String,
    val closedAt: Long?,
    val id: Int,
) {
    override fun toString(): String =
        "AblylogDeactivation(lastEventTime=$lastEventTime, lastEventScreen=$lastEventScreen, " +
            "lastEventSession=$lastEventSession, closedAt=$closedAt, id=$id)"
}
