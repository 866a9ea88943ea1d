/*
 * Wraps a list of content filters as one response value.
 */
package com.garlatec.android.datasource.dao.promotion

import com.garlatec.android.domain.dto.content.ContentFilter

data class ResponseContentFilterList(
    val filters: List<ContentFilter>
)
