/*
 * Edits a folder title seeded from the "title" argument, exposes whether it is non-blank, and
 * returns the current text to the caller as a finish result.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.folder

import androidx.lifecycle.SavedStateHandle

import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class FolderNameViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    /**
     * A missing argument becomes an empty title, which makes hasTitle false.
     */
    private val title = handle.get<String>("title") ?: ""
    val hasTitle = title.isNotEmpty()
    val titleState = MutableStateFlow(title)
    /**
     * Starts false and only tracks titleState while collected; whitespace-only text counts as
     * invalid.
     */
    val titleValid: StateFlow<Boolean> = titleState
        .map { !it.isBlank() }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), false)

    fun submitTitle() {
        // Sends the text as it is, without checking titleValid.
        sendAction(FinishEffect(mapOf("title" to titleState.value)))
    }
}
