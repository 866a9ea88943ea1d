/*
 * Groups an optional deeplink and title with a non-null details list.
 */
package com.meltatec.feature.ably.domain.entity.aistudio

data class AiStudioProductInfo(
    val deeplink: String?,
    val title: String?,
    val details: List<String>,
)
