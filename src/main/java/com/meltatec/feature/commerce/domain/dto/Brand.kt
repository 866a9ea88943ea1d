/*
 * Plain value holding a brand's sno, name, optional image and deeplink.
 */
package com.meltatec.feature.commerce.domain.dto

data class Brand(
    val sno: Long,
    val name: String,
    val image: String?,
    val deeplink: String,
)
