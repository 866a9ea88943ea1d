/*
 * Backs a share screen whose data comes from saved state; both user actions end it by emitting a
 * ResultEvent with a null payload.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.share

import androidx.lifecycle.SavedStateHandle
import app.navigation.ResultEvent
import app.config2.ResourceStrings
import screen.ScreenContext
import screen.ScreenViewModel

class ShareViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext,
    val resourceProvider: ResourceStrings,
) : ScreenViewModel(screenContext) {

    /**
     * Stays null until a value is stored under the DATA_TO_SHARE key.
     */
    val dataToShare = handle.getStateFlow<ShareParams?>("DATA_TO_SHARE", null)

    fun onShareClick() {
        emit(ResultEvent(null))
    }

    // Closes the sheet once the story is posted, as onShareClick does.
    fun onClose() {
        emit(ResultEvent(null))
    }
}
