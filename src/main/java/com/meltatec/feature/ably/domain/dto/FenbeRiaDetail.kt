package com.meltatec.feature.ably.domain.dto

/**
 * Every field has a default, so a bare instance has a null like and zero count.
 */
data class FenbeRiaDetail(
    val like: Like? = null,
    val likesCount: Int = 0,
    val goodsSno: Long = 0,
)
