package analytics.airbridge

import app.user.LogEvent

/**
 * The member as sent to Airbridge with the member's alarm agreements: hasPushAlarm and hasSmsAlarm
 * tell whether push and SMS alarms were agreed to.
 */
data class AirbridgeUser(
    val userId: String,
    val email: String?,
    val phone: String?,
    val isAnonymous: Boolean,
    val hasPushAlarm: Boolean,
    val hasSmsAlarm: Boolean,
) : LogEvent
