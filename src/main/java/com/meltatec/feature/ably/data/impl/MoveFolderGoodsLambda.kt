/*
 * Puts the target folder number and like numbers in one request body and returns the like numbers
 * from the response.
 */
package com.meltatec.feature.ably.data.impl

// 보관함 상품을 다른 폴더로 이동
internal suspend fun FolderRepositoryImpl.moveFolderGoods(folderSno: Long, likeSnos: List<Long>): List<Long> {
    val body = mapOf(
        "folder_sno" to folderSno,
        "like_snos" to likeSnos,
    ).toRequestBody()
    return folderApi.moveFolderOfGoods(body).likeSnos
}
