/*
 * Builds the query parameters for a market-filter request from optional criteria; every argument
 * defaults to null, and list values go under keys ending in [].
 */
package com.meltatec.feature.ably.data.dao.filter

import component.convert.NullSkippingMap

/**
 * The constructor values stay readable as public properties and are also handed to NullSkippingMap
 * as map entries.
 */
class RequestMarketFilterQueryMap(
    val categorySno: Long? = null,
    val selectedStyles: List<String>? = null,
    val selectedAges: List<Int>? = null,
    val query: String? = null,
    val marketTypeSnoList: List<Long>? = null,
    val deliveryTypeCode: Int? = null,
    val lastSno: Long? = null,
) : NullSkippingMap(
    mapOf(
        "category_sno" to categorySno,
        "age_list[]" to selectedAges,
        "style_list[]" to selectedStyles,
        "query" to query,
        "market_type_snos[]" to marketTypeSnoList,
        "last_sno" to lastSno,
        "delivery_type" to deliveryTypeCode
    )
)
