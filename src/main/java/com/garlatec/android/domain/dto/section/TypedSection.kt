/*
 * A section that also reports which SectionType it was built as.
 */
package com.garlatec.android.domain.dto.section

interface TypedSection : Section {
    val sectionType: SectionType
}
