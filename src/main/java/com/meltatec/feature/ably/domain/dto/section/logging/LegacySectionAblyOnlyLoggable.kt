/*
 * Exposes an optional two-level, string-keyed map of values used for logging.
 */
package com.meltatec.feature.ably.domain.dto.section.logging

interface LegacySectionAblyOnlyLoggable {

    val logging: Map<String, Map<String, Any>>?
}
