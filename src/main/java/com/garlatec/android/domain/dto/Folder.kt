/*
 * Describes a folder of goods images with its title and count, plus a factory for an empty default
 * folder.
 */
package com.garlatec.android.domain.dto

data class Folder(
    val sno: Long,
    val goodsImages: List<String?>,
    val title: String?,
    val count: Int
) {
    companion object {
        private const val DEFAULT_FOLDER = 0L

        /**
         * Builds a folder with sno 0, no images, a null title and a count of 0.
         */
        fun default(): Folder =
            Folder(
                sno = DEFAULT_FOLDER,
                goodsImages = listOf(),
                title = null,
                count = 0
            )
    }
}
