/*
 * Carries one user's identity, contact details, anonymity flag and two optional ad-consent flags
 * as a LogEvent value, with toString, equals and hashCode written out over every property.
 */
package analytics.airbridge

import app.user.LogEvent
class AirbridgeAnalyticsUser(
    val identity: String,
    val email: String?,
    val phone: String?,
    val isAnonymous: Boolean,
    val adPersonalization: Boolean?,
    val adUserData: Boolean?,
) : LogEvent {
    override fun toString() =
        "AirbridgeAnalyticsUser(identity=$identity, email=$email, phone=$phone, isAnonymous=$isAnonymous, adPersonalization=$adPersonalization, adUserData=$adUserData)"

    /**
     * Two users are equal only when all six properties match, and a nullable property matches when
     * both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AirbridgeAnalyticsUser) return false

        if (identity != other.identity) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (isAnonymous != other.isAnonymous) return false
        if (adPersonalization != other.adPersonalization) return false
        if (adUserData != other.adUserData) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property in declaration order with the multiplier 31, using 0 for null, so
        // users that are equal under equals always get the same hash.
        var result = identity.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + isAnonymous.hashCode()
        result = 31 * result + (adPersonalization?.hashCode() ?: 0)
        result = 31 * result + (adUserData?.hashCode() ?: 0)
        return result
    }
}
