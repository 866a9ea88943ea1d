/*
 * Exposes a nullable display value whose type each implementer picks.
 */
package com.meltatec.feature.ably.domain.dto.section.sectionItem.display

interface Display<Display> {
    val display: Display?
}
