/*
 * Holds one titled block of market information text; both parts are non-null.
 */
package com.garlatec.android.domain.dto

data class MarketInformation(
    val title: String,
    val content: String
)
