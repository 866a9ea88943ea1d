/*
 * Holds an optional Amplitude user id and a property map, with equality over both fields.
 */
package app.analytics3

import app.user.LogEvent
class AmplitudeUser(val sno: String?, val userProperty: Map<String, Any?>) : LogEvent {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is AmplitudeUser -> false
        sno != other.sno -> false
        userProperty != other.userProperty -> false
        else -> true
    }

    /**
     * A null sno hashes to 0 through Kotlin's nullable hashCode, so a null id is allowed.
     */
    override fun hashCode() = (sno.hashCode() * 31) + userProperty.hashCode()

    override fun toString() = "AmplitudeAnalyticsUser(sno=$sno, userProperty=$userProperty)"
}
