/*
 * Serializable two-value outcome, SUCCESS or ERROR, encoded by constant name.
 */
package co.vellezo.offerwall.web.data

import kotlinx.serialization.Serializable

@Serializable
enum class AOResultStatus {
    SUCCESS, ERROR
}
