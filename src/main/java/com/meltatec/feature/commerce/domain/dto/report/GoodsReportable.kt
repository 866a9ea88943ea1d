/*
 * Carries a single flag saying whether goods may be reported.
 */
package com.meltatec.feature.commerce.domain.dto.report

data class GoodsReportable(
    val isReportable: Boolean
)
