/*
 * Maps a deeplink response to the domain RepresentativeRedirectPath, converting the nested image
 * field by field and passing deeplink and logging through unchanged.
 */
package com.meltatec.feature.ably.data.dao.ai

import com.meltatec.feature.ably.domain.entity.aistudio.RepresentativeRedirectPath
import com.meltatec.util.entity.logging.Logging

data class ResponseDeeplink(
    val resourceImage: ResourceImage?,
    val deeplink: String?,
    val logging: Logging?
){
    data class ResourceImage(
        val imageUrl : String,
        val width : Int,
        val height : Int
    ){
        fun toEntity() = RepresentativeRedirectPath.ResourceImage(
            imageUrl, width, height
        )
    }

    /**
     * A null resourceImage stays null rather than failing.
     */
    fun toEntity() = RepresentativeRedirectPath(
        resourceImage?.toEntity(), deeplink, logging
    )
}
