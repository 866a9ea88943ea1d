/*
 * Removes liked goods remotely, then deletes the same ids locally, returning the response's
 * likeSnos.
 */
package com.meltatec.feature.ably.data.impl

suspend fun FolderRepositoryImpl.removeLikedGoods(
    likeSnos: List<Long>,
) = folderApi.removeFolderOfGoods(
    mapOf("like_snos" to likeSnos).toRequestBody()
).also {
    // Runs only after the request returns, so a failing request leaves local rows untouched.
    folderQuery.deleteFoldersByIds(likeSnos)
}.likeSnos
