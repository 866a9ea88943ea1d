/*
 * Holds optional body measurements as nullable integers, each tagged with JsonFieldMarker on its
 * backing field and defaulting to null.
 */
package com.meltatec.feature.ably.domain.dto

import app.json.JsonFieldMarker

data class BodyInfo(
    @field:JsonFieldMarker val top: Int? = null,
    @field:JsonFieldMarker val height: Int? = null,
    @field:JsonFieldMarker val weight: Int? = null,
    @field:JsonFieldMarker val bottom: Int? = null,
    @field:JsonFieldMarker val shoes: Int? = null,
)
