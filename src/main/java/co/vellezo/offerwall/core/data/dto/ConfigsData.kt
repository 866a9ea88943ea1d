/*
 * Serializable wrapper pairing ConfigData with a lastUpdatedAt timestamp that toEntity ignores.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
internal data class ConfigsData(
    val configs: ConfigData,
    @Contextual
    val lastUpdatedAt: Date = Date(),
) {
    fun toEntity(): AOConfig = configs.toEntity()
}
