/*
 * Wraps a list of domain Folder objects, with no separate mapping step.
 */
package com.meltatec.feature.ably.data.dao.folder

import com.meltatec.feature.ably.domain.dto.folder.Folder

data class ResponseFolders(
    val folders: List<Folder>
)
