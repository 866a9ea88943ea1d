/*
 * Maps each footer type to its data class, and MORE maps to ComponentMore.
 */
package com.garlatec.android.domain.dto.component.footer

enum class ComponentFooterType(
    val footerClass: Class<out Any>,
) {
    MORE(ComponentMore::class.java)
}
