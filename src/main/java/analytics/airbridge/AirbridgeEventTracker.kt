/*
 * Forwards app analytics events and user identity to the Airbridge SDK. sendEvent first hands the
 * event to the optional Completion logger, then splits params into event data (the standard keys
 * plus the three airbridge.* keys under short names) and semantic attributes (every other key)
 * before making one trackEvent call. setUser either clears the Airbridge user for anonymous users
 * or sets the ID, aliases, email, phone and consent device aliases. amplitudeDeviceId is only read
 * inside setUser, so it must be assigned before setUser for that alias to be sent. events is a
 * replaying flow that ClearUserOnFailure emits into.
 */
package analytics.airbridge

import app.event.EventSource
import analytics3.AbstractTracker
import analytics3.Completion
import co.ab180.airbridge.Airbridge
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONArray

class AirbridgeEventTracker(val logger: Completion?) : AbstractTracker<AirbridgeAnalyticsUser>() {
    val events = MutableSharedFlow<Any?>(replay = 1)

    /**
     * Incoming flags are masked with this value before the logger sees them, so only bit 64 of the
     * caller's flags passes through.
     */
    override val channelFlags: Int = 64

    var amplitudeDeviceId: String? = null

    override fun sendEvent(
        actualEvent: String,
        eventCategory: String?,
        params: Map<String, Any?>,
        ablyOnlyLogParams: Map<String, Any?>,
        flags: Int,
        eventSource: EventSource,
    ) {
        val airbridgeEventData: MutableMap<String, Any?> = mutableMapOf()
        val airbridgeSemanticAttributes: MutableMap<String, Any?> = mutableMapOf()

        logger?.let {
            // The SCREEN param is converted with toString on a nullable value, so a missing key
            // reaches the logger as the text "null".
            Completion.CompletionHelper.completeAfterDelay(
                it,
                flags and channelFlags,
                params["SCREEN"].toString(),
                actualEvent,
                eventCategory ?: actualEvent,
                params,
                ablyOnlyLogParams,
                0,
            )
        }

        params.forEach { (key, value) ->
            if (key in standardHedKeys) {
                // A products JSONArray becomes a list of plain maps, one per element, and
                // getJSONObject throws if an element is not a JSON object; a products value of any
                // other type is copied unchanged.
                if (key == "products" && value is JSONArray) {
                    val productList = buildList {
                        for (index in 0 until value.length()) {
                            val product = value.getJSONObject(index)
                            add(
                                buildMap<String, Any?> {
                                    product.keys().forEach { productKey ->
                                        put(productKey, product.get(productKey))
                                    }
                                },
                            )
                        }
                    }

                    airbridgeEventData[key] = productList
                } else {
                    airbridgeEventData[key] = value
                }
            } else {
                // action and label are stored as strings, with null kept as null, while value
                // keeps its type; any other key, SCREEN included, becomes a semantic attribute.
                when (key) {
                    "airbridge.action" -> airbridgeEventData["action"] = value?.toString()
                    "airbridge.label" -> airbridgeEventData["label"] = value?.toString()
                    "airbridge.value" -> airbridgeEventData["value"] = value
                    else -> airbridgeSemanticAttributes[key] = value
                }
            }
        }

        Airbridge.trackEvent(
            actualEvent,
            airbridgeEventData,
            airbridgeSemanticAttributes,
        )
    }

    override fun setUser(user: AirbridgeAnalyticsUser) {
        // Anonymous users skip every other field, consent flags included.
        if (user.isAnonymous) {
            Airbridge.clearUser()
            return
        }

        val userId = user.identity
        Airbridge.run {
            setUserID(userId)
            // The same identity is also registered under the braze_external_id alias.
            setUserAlias("braze_external_id", userId)

            // A missing email or phone clears the stored value, so the previous user's contact
            // details are not kept.
            user.email?.let { setUserEmail(it) }
                ?: run { clearUserEmail() }

            user.phone?.let { setUserPhone(it) }
                ?: run { clearUserPhone() }

            amplitudeDeviceId?.let { setUserAlias("amplitude_device_id", it) }
            // Consent flags go out as "1" or "0" device aliases, and a null flag leaves that alias
            // untouched.
            user.adPersonalization?.let { setDeviceAlias("adPersonalization", if (it) "1" else "0") }
            user.adUserData?.let { setDeviceAlias("adUserData", if (it) "1" else "0") }
        }
    }

    override fun reset() {}

    companion object {
        val standardHedKeys = listOf(
            "currency",
            "cartID",
            "query",
            "products",
            "inAppPurchased",
            "productListID",
            "totalQuantity",
            "transactionID",
        )
    }
}
