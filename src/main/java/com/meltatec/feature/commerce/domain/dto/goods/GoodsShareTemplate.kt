/*
 * Holds a share template id and string arguments, defaulting to zero and empty.
 */
package com.meltatec.feature.commerce.domain.dto.goods

data class GoodsShareTemplate(
    val templateId: Long = 0L,
    val arguments: Map<String, String> = emptyMap()
)
