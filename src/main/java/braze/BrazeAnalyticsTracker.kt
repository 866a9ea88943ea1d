/*
 * Sends analytics events and user profiles to the Braze SDK. sendEvent checks the channel bit, can
 * pass the event to a Completion logger, then logs a custom event. setUser switches the Braze user
 * and its attributes. It remembers the last anonymous state across calls, so login status is
 * written once per change. Both reset and anonymous users fall back to user id "2".
 */
package braze

import analytics3.Completion
import app.di.ComponentApplication
import com.braze.Braze
import com.braze.enums.Month
import com.braze.models.outgoing.BrazeProperties
import analytics.AnalyticsParam.ProductParamKey
import app.event.EventSource
import org.json.JSONArray

class BrazeAnalyticsTracker(private val context: ComponentApplication, private val eventLogger: Completion?): BrazeAnalyticsSink() {
    /**
     * Bit mask for this sink. An event is sent only if its flags share this bit: flags 9 pass (9
     * and 8 = 8), while flags 7 are dropped.
     */
    override val channelFlags = 8

    private var lastAnonymous = false

    override fun sendEvent(
        actualEvent: String, screenFlattened: String?, params: Map<String, Any?>,
        ablyOnlyLogParams: Map<String, Any?>, channelFlags: Int, eventSource: EventSource
    ) {
        if ((channelFlags and this.channelFlags) == 0) return

        eventLogger?.let {
            Completion.CompletionHelper.completeAfterDelay(it, channelFlags and this.channelFlags, params[ProductParamKey.SCREEN.name].toString(), actualEvent, screenFlattened ?: actualEvent, params, emptyMap(), 0)
        }
        Braze.getInstance(context).logCustomEvent(actualEvent, BrazeProperties(params))
    }

    /**
     * Lists become a JSONArray so Braze receives them as arrays; other values use the base
     * normalization.
     */
    override fun normalizeValue(value: Any?): Any? =
        when (value) {
            is List<*> -> JSONArray().also { value.forEach { v-> it.put(v) } }
            else -> super.normalizeValue(value)
        }

    override fun setUser(user: BrazeAnalyticsUser) {
        if (Braze.getInstance(context).currentUser?.userId != user.sno && !user.isAnonymous) {
            Braze.getInstance(context).changeUser(user.sno.toString())
            Braze.getInstance(context).currentUser?.let {
                it.setEmail(user.email)
                it.setFirstName(user.name)
                if (user.year != null && user.month != null && user.day != null) {
                    // month is a zero-based index into Month.entries, so 0 selects the first entry
                    // and a value outside the entries throws.
                    it.setDateOfBirth(user.year, Month.entries[user.month], user.day)
                }
                it.setPhoneNumber(user.phone)

                // Null settings are sent as an empty level or false rather than left out.
                it.setCustomUserAttribute("MEMBER_LEVEL", user.memberLevel ?: "")
                it.setCustomUserAttribute("PUSH_ALLOWED", user.pushAllowed ?: false)
                it.setCustomUserAttribute("NIGHTTIME_PUSH_ALLOWED", user.nightPushAllowed ?: false)
                it.setCustomUserAttribute("SMS_ALLOWED", user.smsAllowed ?: false)
                user.registeredDate?.let { registered ->
                    it.setCustomUserAttribute("REGISTERED_DATE", registered)
                }
                it.setCustomUserAttribute("LOGIN_STATUS", true)
            }
        }

        val userId = Braze.getInstance(context).currentUser?.userId
        // lastAnonymous starts false, so the first anonymous user seen while a Braze user id is
        // set writes LOGIN_STATUS false and switches to user "2".
        if (!userId.isNullOrEmpty() && lastAnonymous != user.isAnonymous) {
            Braze.getInstance(context).currentUser?.setCustomUserAttribute("LOGIN_STATUS", !user.isAnonymous)
            if (user.isAnonymous) Braze.getInstance(context).changeUser("2")
        }
        lastAnonymous = user.isAnonymous
    }

    override fun reset() {
        Braze.getInstance(context).changeUser("2")
    }

    override fun setPushToken(token: String) {
        Braze.getInstance(context).registeredPushToken = token
    }
}
