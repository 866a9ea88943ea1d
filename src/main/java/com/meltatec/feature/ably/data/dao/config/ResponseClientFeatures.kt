/*
 * Holds client feature data as a single nullable string, with no decoding done here.
 */
package com.meltatec.feature.ably.data.dao.config

data class ResponseClientFeatures(
    val encryptedFeatures: String?
)
