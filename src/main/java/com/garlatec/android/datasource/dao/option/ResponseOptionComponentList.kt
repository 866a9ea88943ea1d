/*
 * Wraps a list of OptionComponent values in one response object.
 */
package com.garlatec.android.datasource.dao.option

import com.garlatec.android.domain.dto.OptionComponent

data class ResponseOptionComponentList (
    val optionComponents: List<OptionComponent>
)
