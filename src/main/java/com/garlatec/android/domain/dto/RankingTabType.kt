/*
 * Holds one ranking tab entry as a type string, an integer value and a name.
 */
package com.garlatec.android.domain.dto

data class RankingTabType(
    val type: String,
    val value: Int,
    val name: String
)
