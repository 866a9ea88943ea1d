/*
 * Builds the query parameters for a best-filter request; a null age becomes an empty age_tags[]
 * list rather than a null value.
 */
package com.meltatec.feature.ably.data.dao.filter

import component.convert.NullSkippingMap

class RequestBestFilterQueryMap(
    categorySno: Long?,
    marketTypeSno: Long?,
    age: String?
) : NullSkippingMap(
    mapOf(
        "filter" to "best",
        "category_sno" to categorySno,
        "age_tags[]" to listOfNotNull(age),
        "market_type_sno" to marketTypeSno
    )
)
