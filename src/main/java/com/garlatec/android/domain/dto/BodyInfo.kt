package com.garlatec.android.domain.dto

import r2.c_2

/**
 * Every measurement defaults to null, so any subset can be left unset.
 */
data class BodyInfo (
    @field:c_2
    val top: Int? = null,
    @field:c_2
    val height: Int? = null,
    @field:c_2
    val weight: Int? = null,
    @field:c_2
    val bottom: Int? = null,
    @field:c_2
    val shoes: Int? = null
)
