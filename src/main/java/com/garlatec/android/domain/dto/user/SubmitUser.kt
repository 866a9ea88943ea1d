/*
 * Holds optional user profile values to submit, all private and null by default, each marked with
 * JsonFieldMarker for JSON field handling.
 */
package com.garlatec.android.domain.dto.user

import app.json.JsonFieldMarker

data class SubmitUser(
    @JsonFieldMarker private val birthDate: String? = null,
    @JsonFieldMarker private val height: Int? = null,
    @JsonFieldMarker private val weight: Int? = null,
    @JsonFieldMarker private val top: Int? = null,
    @JsonFieldMarker private val bottom: Int? = null,
    @JsonFieldMarker private val shoes: Int? = null,
)
