/*
 * Holds a share template id and its string arguments, defaulting to 0 and an empty map.
 */
package com.meltatec.feature.ably.domain.dto.goods

data class GoodsShareTemplate(
    val templateId: Long = 0,
    val arguments: Map<String, String> = emptyMap(),
)
