/*
 * Holds optional body measurements and sizes; every field is nullable and carries JsonFieldMarker
 * on its backing field.
 */
package com.garlatec.android.domain.dto

import app.json.JsonFieldMarker

data class BodyInfo (
    @field:JsonFieldMarker
    val top: Int? = null,
    @field:JsonFieldMarker
    val height: Int? = null,
    @field:JsonFieldMarker
    val weight: Int? = null,
    @field:JsonFieldMarker
    val bottom: Int? = null,
    @field:JsonFieldMarker
    val shoes: Int? = null
)
