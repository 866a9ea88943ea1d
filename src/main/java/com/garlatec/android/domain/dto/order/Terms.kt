/*
 * Holds fixed terms text plus a list of named links, both defaulting to empty.
 */
package com.garlatec.android.domain.dto.order

@com.meltatec.arch.network.RuntimeKeep
data class Terms(
    val fixedTermsText: String = "",
    val termsLinks: List<TermsLink> = listOf()
)
