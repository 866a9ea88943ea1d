/*
 * Holds the image URL from an upload response; @Keep stops shrinking from renaming it, so
 * reflective parsing still matches the field.
 */
package com.meltatec.arch.media.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseImageUpload(val imageUrl: String)
