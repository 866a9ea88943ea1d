package com.garlatec.android.domain.dto.user

import r2.c_2

/**
 * Every field defaults to null, so a caller sets only the values it has.
 */
data class SubmitUser(
    @c_2 private val birthDate: String? = null,
    @c_2 private val height: Int? = null,
    @c_2 private val weight: Int? = null,
    @c_2 private val top: Int? = null,
    @c_2 private val bottom: Int? = null,
    @c_2 private val shoes: Int? = null,
)
