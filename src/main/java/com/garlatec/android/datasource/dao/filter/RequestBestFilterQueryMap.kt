/*
 * Hands NullSkippingMap a map that fixes filter to best and adds category, market type, and ageTag
 * as a one-item list.
 */
package com.garlatec.android.datasource.dao.filter

import component.convert.NullSkippingMap

class RequestBestFilterQueryMap(
    categorySno: Long?,
    marketTypeSno: Long?,
    ageTag: String?
) : NullSkippingMap(
    mapOf(
        "filter" to "best",
        "category_sno" to categorySno,
        "age_tags[]" to listOf(ageTag),
        "market_type_sno" to marketTypeSno
    )
)
