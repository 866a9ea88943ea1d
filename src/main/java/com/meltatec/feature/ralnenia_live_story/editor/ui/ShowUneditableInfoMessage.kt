/*
 * Emits a fixed toast event at most once while the view model's alertShown flag stays set, and
 * never when it has no items.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui

import app.navigation.DialogRoute
import story.editor.StoryEditViewModel as StoryUpdateViewModel

internal class ShowUneditableInfoMessage(
    private val viewModel: StoryUpdateViewModel
) : Function0<Unit> {
    override fun invoke() {
        if (viewModel.items.isEmpty() || viewModel.alertShown) return
        // Set before emitting, so repeated calls return early.
        viewModel.alertShown = true
        viewModel.emit(
            DialogRoute.ToastEvent(message = "기존 정보는 수정할 수 없어요")
        )
    }
}
