/*
 * Contract for types that expose in-house logging data as nested string-keyed maps.
 */
package com.meltatec.feature.ably.domain.dto.section.logging

interface InhouseLoggable {
    val logging: Map<String, Map<String, Any>>
}
