/*
 * title and viewType have no defaults, so callers must pass them explicitly, even as null.
 */
package com.garlatec.android.domain.dto.section.header

data class Title(
    val title: String?,
    val deepLink: String? = null,
    val paddingVertical: Int? = null,
    val subTitle: String? = null,
    val viewType: HeaderType?
)
