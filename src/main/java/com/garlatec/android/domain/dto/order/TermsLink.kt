/*
 * Pairs a name with a deeplink string, and neither field has a default.
 */
package com.garlatec.android.domain.dto.order

@com.meltatec.arch.network.RuntimeKeep
data class TermsLink(
    val name: String,
    val deeplink: String
)
