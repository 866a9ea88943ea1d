/*
 * Holds ad placement, executable, supplier and creative fields, and every field is nullable.
 */
package com.meltatec.feature.ably.data.dao

data class ResponseCalbeTorInfo(
    val adPlacementId: Int?,
    val adExecutableId: Long?,
    val adExecutableName: String?,
    val adSupplier: String?,
    val creativeType: Int?,
    val creativeId: Long?,
    val creativeLink: String?
)
