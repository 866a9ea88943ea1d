/*
 * Footer data holding a title, a deeplink and a top margin.
 */
package com.garlatec.android.domain.dto.component.footer

data class ComponentMore(
    val title: String,
    val deeplink: String,
    val marginTop: Int,
)
