/*
 * Pairs a media Uri with its type; the duration in milliseconds may be null.
 */
package story

import android.net.Uri

data class PickableMedia(
    val uri: Uri,
    val type: MediaType2,
    val durationMs: Long?,
)
