/*
 * Pairs an album name with its ordered list of photos.
 */
package app.album

data class PhotoAlbum(val name: String, val photoList: List<Photo>)
