/*
 * Pairs required, non-null company information text with its legal text.
 */
package com.meltatec.feature.ably.domain.entity

data class CompanyInfo(
    val companyInfoText: String,
    val legalText: String
)
