/*
 * Holds a scheme string and a link string, each defaulting to empty.
 */
package com.garlatec.android.domain.dto

data class TossTransferLinks(
    val scheme: String = "",
    val link: String = ""
)
