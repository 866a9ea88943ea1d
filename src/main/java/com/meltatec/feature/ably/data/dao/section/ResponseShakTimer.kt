/*
 * Shak timer section response holding only a title image string.
 */
package com.meltatec.feature.ably.data.dao.section

data class ResponseShakTimer(
    val titleImage: String
)
