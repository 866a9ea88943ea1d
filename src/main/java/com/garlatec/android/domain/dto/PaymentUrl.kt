/*
 * Holds a payment request's URL, request method and optional post data.
 */
package com.garlatec.android.domain.dto

data class PaymentUrl(
    val url: String = "",
    val postData: String? = null,
    val requestMethod: String = ""
)
