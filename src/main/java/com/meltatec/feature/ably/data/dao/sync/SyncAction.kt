/*
 * Pairs a sync action type with its value as a Gson JSON object.
 */
package com.meltatec.feature.ably.data.dao.sync

import com.google.gson.JsonObject

data class SyncAction(
    val type: SyncActionType,
    val value: JsonObject
)
