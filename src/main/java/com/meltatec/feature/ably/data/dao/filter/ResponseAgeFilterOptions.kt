/*
 * Holds the age tags offered as filter choices and an optional default.
 */
package com.meltatec.feature.ably.data.dao.filter

import com.meltatec.feature.ably.domain.dto.AgeTag

data class ResponseAgeFilterOptions(
    val ages: List<AgeTag>,
    val default: AgeTag?
)
