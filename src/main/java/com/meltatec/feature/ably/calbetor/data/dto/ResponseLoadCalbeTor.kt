/*
 * Response of the ad-slot GET: an integer type code and optional ad details, kept from shrinking
 * and renaming by @Keep.
 */
package com.meltatec.feature.ably.calbetor.data.dto

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseLoadCalbeTor(
    val adResponseType: Int,
    val adInfo: Info?,
) {
    /**
     * adExecutableId is nullable here, but RequestDisplayEvent needs a non-null executableId, so
     * callers must handle its absence.
     */
    @Keep
    @RuntimeKeep
    class Info(
        val adSlotId: Int?,
        val adSlotName: String?,
        val adPlacementId: Int?,
        val adPlacementName: String?,
        val adExecutableId: Long?,
        val adExecutableName: String?,
        val adSupplier: String?,
        val creativeType: Int?,
        val creativeId: Long?,
        val creativeMediaLink: String?,
        val creativeLink: String?,
        val creativeMediaRatio: Float?,
    )
}
