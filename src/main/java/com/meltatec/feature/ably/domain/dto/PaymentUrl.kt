/*
 * Holds a url, an optional post body and a request method; defaults are empty strings and null.
 */
package com.meltatec.feature.ably.domain.dto

data class PaymentUrl (
    val url: String = "",
    val postData: String? = null,
    val requestMethod: String = ""
)
