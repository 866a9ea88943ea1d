/*
 * Profile fields that BrazeAnalyticsTracker.setUser copies to the Braze user. isAnonymous drives
 * its login state.
 */
package braze

import app.user.LogEvent
data class BrazeAnalyticsUser(
    val sno: String?,
    val name: String?,
    val email: String?,
    val year: Int?,
    val month: Int?,
    val day: Int?,
    val phone: String?,
    val memberLevel: String?,
    val pushAllowed: Boolean?,
    val nightPushAllowed: Boolean?,
    val smsAllowed: Boolean?,
    val registeredDate: String?,
    val isAnonymous: Boolean,
): LogEvent
