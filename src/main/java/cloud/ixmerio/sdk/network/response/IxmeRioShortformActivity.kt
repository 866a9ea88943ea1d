/*
 * Holds a shortform item's bookmark and like flags and its five engagement counts.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

@Keep
data class IxmeRioShortformActivity(
    val bookmark: Boolean,
    val bookmarkCount: Int,
    val commentCount: Int,
    val like: Boolean,
    val likeCount: Int,
    val shareCount: Int,
    val viewCount: Int
)
