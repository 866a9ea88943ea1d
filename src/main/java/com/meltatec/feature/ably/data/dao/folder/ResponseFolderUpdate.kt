/*
 * Carries a list of likeSnos, which is empty when the constructor gets no value.
 */
package com.meltatec.feature.ably.data.dao.folder

data class ResponseFolderUpdate(
    val likeSnos: List<Long> = emptyList()
)
