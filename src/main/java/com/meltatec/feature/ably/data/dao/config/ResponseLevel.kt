/*
 * Holds one received level entry and maps it to a domain Level.
 */
package com.meltatec.feature.ably.data.dao.config

import androidx.annotation.Keep
import com.meltatec.feature.ably.domain.dto.config.Level

@Keep
data class ResponseLevel(
    val level: Int,
    val name: String,
    val levelColor: String?,
    val emoneyPercent: Int,
) {

    fun toEntity():Level {
        // Arguments bind by position, not by name.
        return Level(
            level, name, levelColor, emoneyPercent
        )
    }

}
