/*
 * Holds the user id and the property maps that a tracker applies to its analytics and
 * crash-reporting SDKs, with value equality over all three fields.
 */
package app.analytics5

import app.user.LogEvent
class AnalyticsUser(
    val sno: String,
    val userPropertySet: Map<String, String?>,
    val crashlyticsCustomKeySet: Map<String, String>
) : LogEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsUser) return false
        if (this.sno != other.sno) return false
        if (this.userPropertySet != other.userPropertySet) return false
        if (this.crashlyticsCustomKeySet != other.crashlyticsCustomKeySet) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, folding with 31, so users that are
     * equal always hash equal.
     */
    override fun hashCode(): Int {
        var result = sno.hashCode()
        result = 31 * result + userPropertySet.hashCode()
        result = 31 * result + crashlyticsCustomKeySet.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirebaseAnalyticsUser(sno=$sno, userPropertySet=$userPropertySet, crashlyticsCustomKeySet=$crashlyticsCustomKeySet)"
    }
}
