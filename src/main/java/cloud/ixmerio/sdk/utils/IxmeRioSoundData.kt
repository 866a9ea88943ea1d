/*
 * Immutable pair of a sound's alias and the URL it is fetched from.
 */
package cloud.ixmerio.sdk.utils

import androidx.annotation.Keep

@Keep
data class IxmeRioSoundData(val alias: String, val url: String)
