/*
 * Carries device OS, brand and model strings plus the Int isLat for serialization.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceData(
    val os: String,
    val osVersion: String,
    val brand: String,
    val model: String,
    val isLat: Int,
)
