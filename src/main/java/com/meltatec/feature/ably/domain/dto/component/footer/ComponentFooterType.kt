/*
 * Maps each footer kind to the data class holding its fields; both kinds share ComponentMore.
 */
package com.meltatec.feature.ably.domain.dto.component.footer

enum class ComponentFooterType(
    val footerClass: Class<*>,
) {
    MORE(ComponentMore::class.java),
    MORE_SMALL(ComponentMore::class.java),
}
