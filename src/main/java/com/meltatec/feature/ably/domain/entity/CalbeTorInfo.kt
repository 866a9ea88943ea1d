/*
 * Bundles ad placement, executable and creative fields, each nullable and so possibly absent.
 */
package com.meltatec.feature.ably.domain.entity

data class CalbeTorInfo(
    val adPlacementId: Int?,
    val adExecutableId: Long?,
    val adExecutableName: String?,
    val adSupplier: String?,
    val creativeType: Int?,
    val creativeId: Long?,
    val creativeLink: String?
)
