/*
 * Declares an empty marker type shared by SectionList components and TypedSection.
 */
package com.meltatec.feature.ably.domain.dto.section

interface Section
