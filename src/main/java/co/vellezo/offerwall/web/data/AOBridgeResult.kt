/*
 * Serializable result holding requestId, group, action, a status and JSON data; companion
 * factories set the status, so each result is built as success or error.
 */
package co.vellezo.offerwall.web.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Serializable
data class AOBridgeResult(
    val requestId: String,
    val group: String,
    val action: String,
    val status: AOResultStatus,
    val data: JsonElement?
) {

    companion object {

        /**
         * Builds a SUCCESS result; data stays null when no payload is given.
         */
        fun success(
            requestId: String,
            group: String,
            action: String,
            data: JsonElement? = null
        ): AOBridgeResult {
            return AOBridgeResult(
                requestId = requestId,
                group = group,
                action = action,
                status = AOResultStatus.SUCCESS,
                data = data
            )
        }

        /**
         * Builds an ERROR result whose data is a JSON object holding the message and, if given,
         * the code.
         */
        fun error(
            requestId: String,
            group: String,
            action: String,
            message: String,
            code: Int? = null,
        ): AOBridgeResult {
            return AOBridgeResult(
                requestId = requestId,
                group = group,
                action = action,
                status = AOResultStatus.ERROR,
                data = buildJsonObject {
                    put("message", message)
                    // A null code leaves the key out instead of writing null, so error(...,
                    // message = "x") gives {"message":"x"}.
                    code?.let { put("code", it) }
                }
            )
        }
    }
}
