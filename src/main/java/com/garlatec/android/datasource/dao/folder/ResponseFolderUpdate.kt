/*
 * Holds a list of Long values that defaults to an empty list when none is given.
 */
package com.garlatec.android.datasource.dao.folder

data class ResponseFolderUpdate(
    val likeSnos: List<Long> = listOf()
)
