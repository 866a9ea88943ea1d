/*
 * Extends Section so each typed section reports its own SectionType.
 */
package com.meltatec.feature.ably.domain.dto.section

interface TypedSection : Section {
    val sectionType: SectionType
}
