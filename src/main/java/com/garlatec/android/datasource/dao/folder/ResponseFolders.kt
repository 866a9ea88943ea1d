/*
 * Wraps a non-null list of Folder objects in a single value.
 */
package com.garlatec.android.datasource.dao.folder

import com.garlatec.android.domain.dto.Folder

data class ResponseFolders(
    val folders: List<Folder>
)
