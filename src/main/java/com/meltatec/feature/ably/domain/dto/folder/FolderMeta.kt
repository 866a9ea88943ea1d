/*
 * Holds a folder's header details, counts, cover image and web view address, with no parceling.
 */
package com.meltatec.feature.ably.domain.dto.folder

data class FolderMeta(
    val title: String?,
    val goodsCount: Int,
    val coverImage: String?,
    val folderLikesCount: Int,
    val webViewUrl: String?,
)
