package com.meltatec.feature.ably.domain.dto

/**
 * Every field has a default, so a bare instance has a null like and zero count.
 */
data class FenbeRiaDetail(
    val like: Like? = null,
    val likesCount: Int = 0,
    val goodsSno: Long = 0,
    val snackbar: Snackbar? = null,
) {
    /** The like response's own snackbar text and link, when the server sends one. */
    data class Snackbar(
        val message: String? = null,
        val deeplink: String? = null,
    )
}
