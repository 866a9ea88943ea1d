/*
 * Holds folder metadata as received, with title, cover image and web view URL allowed to be null,
 * and turns it into the domain FolderMeta.
 */
package com.meltatec.feature.ably.data.dao.folder

import com.meltatec.feature.ably.domain.dto.folder.FolderMeta

data class ResponseFolderMeta (
    val title: String?,
    val goodsCount: Int,
    val coverImage: String?,
    val folderLikesCount: Int,
    val webViewUrl: String?,
){
    /**
     * Copies each field unchanged, so any null text value reaches FolderMeta as null.
     */
    fun toEntity() = FolderMeta(
        title = title,
        goodsCount = goodsCount,
        coverImage = coverImage,
        folderLikesCount = folderLikesCount,
        webViewUrl = webViewUrl,
    )
}
