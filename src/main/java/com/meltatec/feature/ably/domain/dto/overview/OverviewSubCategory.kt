package com.meltatec.feature.ably.domain.dto.overview

/** A sub category of an overview category; a null deeplink makes it inert. */
data class OverviewSubCategory(
    val sno: Long,
    val name: String,
    val deeplink: String?,
)
