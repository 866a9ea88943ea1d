/*
 * Holds a goods number's like state and count, all defaulting when absent.
 */
package com.garlatec.android.domain.dto

data class FenbeRiaDetail(
    val like: Like? = null,
    val likesCount: Int = 0,
    val goodsSno: Long = 0L
)
