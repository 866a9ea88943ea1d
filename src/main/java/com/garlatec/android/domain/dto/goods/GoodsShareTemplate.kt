/*
 * Pairs a template id with string arguments; both default to zero and empty.
 */
package com.garlatec.android.domain.dto.goods

data class GoodsShareTemplate(
    val templateId: Long = 0,
    val arguments: Map<String, String> = emptyMap()
)
