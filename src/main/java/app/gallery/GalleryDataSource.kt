/*
 * Contract for loading photo albums with screenshot and file-type filtering, plus camera
 * availability and per-name filter checks.
 */
package app.gallery

import app.album.PhotoAlbum

interface GalleryDataSource
{

    suspend fun loadAlbums(
        hideScreenshots: Boolean,
        ignoreImageTypeList: List<String>,
    ): List<PhotoAlbum>

    fun hasCamera(): Boolean

    fun isScreenshot(displayName: String): Boolean

    fun isIgnoredType(
        displayName: String,
        ignoreImageTypeList: List<String>,
    ): Boolean
}
