/*
 * Holds the state of a photo editing screen: the image Uri from saved state, a visibility toggle,
 * a fixed colour palette with the current colour, and the emoji returned from the emoji picker.
 * The screen ends either by returning an image under the image key or by finishing with no result
 * after the user confirms the exit dialog.
 */
package com.meltatec.feature.photo.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffects
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.feature.photo.ResourceIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EditPhotoViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    /**
     * Defaults to Uri.EMPTY when the handle has no image entry.
     */
    val image = handle.getStateFlow("image", Uri.EMPTY)
    private val visible = MutableStateFlow(false)
    val visibleFlow = visible.asStateFlow()

    fun finishWithImage(uri: Uri) {
        sendAction(FinishEffect(mapOf("image" to uri)))
    }

    val colorPalette =
        listOf(
            "#ffffff",
            "#000000",
            "#df5b56",
            "#e8ad5f",
            "#67a749",
            "#57b4ed",
            "#866ae2",
        )
    /**
     * Starts on the second palette entry, at index 1.
     */
    private val selectedColor = MutableStateFlow(colorPalette[1])
    val selectedColorFlow = selectedColor.asStateFlow()

    private val selectedEmoji = MutableStateFlow<String?>(null)
    val selectedEmojiFlow = selectedEmoji.asStateFlow()

    fun toggleVisible() {
        // Flips the current value, so two calls restore the original visibility.
        visible.value = !visibleFlow.value
    }

    fun confirmExit() {
        screenContext.launch {
            val result = executeAction(
                DialogEffects.DialogEffect(
                    titleResId = ResourceIds.exitDialogTitle,
                    messageResId = ResourceIds.exitDialogMessage,
                    positiveButtonResId = ResourceIds.exitDialogButton,
                ),
            )

            // Only a true dialog result finishes the screen. Any other answer leaves the editor
            // open.
            if (result) sendAction(FinishEffect())
        }
    }

    fun openEmojiPicker() {
        sendAction(
            GlobalEffects.FilterSingleEffect(
                target = NavigationTarget.EMOJI,
                tabMenuId = screenContext.tabMenuId,
                onNavigationResult = {
                    (it["emoji"] as? String)?.let { emoji ->
                        selectedEmoji.value = emoji
                    }
                },
            ),
        )
    }

    fun selectColor(color: String) {
        selectedColor.value = color
    }
}
