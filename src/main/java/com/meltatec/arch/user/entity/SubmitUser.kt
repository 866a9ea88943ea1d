/*
 * Carries optional body-size and skin values for a user. All fields are private, so other code
 * sets them only through the constructor or copy.
 */
package com.meltatec.arch.user.entity

import app.json.JsonFieldMarker

/**
 * Null means a value was not given.
 */
data class SubmitUser(
    @JsonFieldMarker
    private val height: Int? = null,
    @JsonFieldMarker
    private val weight: Int? = null,
    @JsonFieldMarker
    private val top: Int? = null,
    @JsonFieldMarker
    private val bottom: Int? = null,
    @JsonFieldMarker
    private val shoes: Int? = null,
    @JsonFieldMarker
    private val skinTone: Long? = null,
    @JsonFieldMarker
    private val skinType: Long? = null,
    @JsonFieldMarker
    private val skinProblems: List<Long> = listOf(),
    @JsonFieldMarker
    private val skinProblemChanged: Boolean = false
)
