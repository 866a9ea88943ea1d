/*
 * A section that carries only its sectionType, with no items or logging.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.TypedSection

data class EmptyItemSection(
    override val sectionType: SectionType
) : TypedSection
