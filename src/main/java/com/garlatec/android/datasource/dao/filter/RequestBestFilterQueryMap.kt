package com.garlatec.android.datasource.dao.filter

import q2.e_2

/**
 * The filter is fixed to "best"; a null ageTag still goes in as a one-element list, and null snos
 * pass through unchanged.
 */
class RequestBestFilterQueryMap(
    categorySno: Long?,
    marketTypeSno: Long?,
    ageTag: String?
) : e_2(
    mapOf(
        "filter" to "best",
        "category_sno" to categorySno,
        "age_tags[]" to listOf(ageTag),
        "market_type_sno" to marketTypeSno
    )
)
