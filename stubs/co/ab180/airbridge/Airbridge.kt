// Stand-in for the Airbridge attribution SDK's entry point (the SDK is not served): no link is an attribution link here.
package co.ab180.airbridge

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess

class Airbridge {
    companion object Interface {
        /**
         * Whether the SDK takes [intent]'s link to resolve it (the result then goes to [onSuccess]).
         * With no attribution service here it takes none, so the caller handles every link itself.
         */
        @JvmStatic
        fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>, onFailure: OnFailure? = null): Boolean = false

        /** The events tracked so far (category, semantic and custom attributes): nothing is sent anywhere. */
        val trackedEvents: MutableList<Triple<String, Map<String, Any?>, Map<String, Any?>>> = mutableListOf()

        var userId: String? = null
            private set
        var userEmail: String? = null
            private set
        var userPhone: String? = null
            private set
        val userAliases: MutableMap<String, String> = mutableMapOf()
        val deviceAliases: MutableMap<String, String> = mutableMapOf()

        @JvmStatic
        fun trackEvent(category: String, semanticAttributes: Map<String, Any?>, customAttributes: Map<String, Any?>) {
            trackedEvents += Triple(category, semanticAttributes, customAttributes)
        }

        @JvmStatic
        fun setUserID(id: String) {
            userId = id
        }

        @JvmStatic
        fun setUserAlias(key: String, value: String) {
            userAliases[key] = value
        }

        @JvmStatic
        fun setUserEmail(email: String) {
            userEmail = email
        }

        @JvmStatic
        fun clearUserEmail() {
            userEmail = null
        }

        @JvmStatic
        fun setUserPhone(phone: String) {
            userPhone = phone
        }

        @JvmStatic
        fun clearUserPhone() {
            userPhone = null
        }

        @JvmStatic
        fun setDeviceAlias(key: String, value: String) {
            deviceAliases[key] = value
        }

        /** The push token last registered: kept here, nothing is sent. */
        var pushToken: String? = null
            private set

        @JvmStatic
        fun registerPushToken(token: String) {
            pushToken = token
        }

        /** Forgets the user: id, email, phone and user aliases (device aliases stay, as they belong to the device). */
        @JvmStatic
        fun clearUser() {
            userId = null
            userEmail = null
            userPhone = null
            userAliases.clear()
        }
    }
}
