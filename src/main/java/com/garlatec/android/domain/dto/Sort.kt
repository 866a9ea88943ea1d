/*
 * Pairs a sort key with a name; either may be left out when constructed.
 */
package com.garlatec.android.domain.dto

data class Sort(
    val key: String = "",
    val name: String = ""
)
