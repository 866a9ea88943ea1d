/*
 * Decodes the lowercase strings "portrait" and "landscape" into these constants through their
 * serial names, and toEntity maps each onto the matching AOVideoOrientation.
 */
package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOVideoOrientation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class VideoOrientationData {
    @SerialName("portrait")
    PORTRAIT,

    @SerialName("landscape")
    LANDSCAPE,
    ;

    fun toEntity() = when (this) {
        PORTRAIT -> AOVideoOrientation.PORTRAIT
        LANDSCAPE -> AOVideoOrientation.LANDSCAPE
    }
}
