/*
 * Pairs an optional salesMethod string with a non-null OptionComponent list.
 */
package com.meltatec.feature.ably.data.dao.option

import com.meltatec.feature.ably.domain.dto.OptionComponent

data class ResponseOptionComponentList(
    val salesMethod: String?,
    val optionComponents: List<OptionComponent>
)
