/*
 * Header data in which deeplink and buttonTitle default to null when omitted.
 */
package com.garlatec.android.domain.dto.component.header

data class ComponentTitle(
    val title: String,
    val subTitle: String?,
    val deeplink: String? = null,
    val buttonTitle: String? = null,
)
