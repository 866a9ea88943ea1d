/*
 * Carries the URLs from a video upload response; only originalUrl is non-null, while the converted
 * and thumbnail URLs may be absent.
 */
package com.meltatec.arch.media.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseVideoUpload(
    val originalUrl: String,
    val transformedUrl: String?,
    val thumbnailUrl: String?
)
