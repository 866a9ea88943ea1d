package com.meltatec.feature.ralnenia_live_story.editor.ui

import message.UiMessage
import viewmodel.StoryUpdateViewModel

internal class ShowUneditableInfoMessage(
    private val viewModel: StoryUpdateViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Shows the message at most once per view model, and never when there are no existing
        // stickers.
        if (viewModel.existingStickers.isEmpty() || viewModel.hasShownUneditableInfo) return
        viewModel.hasShownUneditableInfo = true
        viewModel.showMessage(
            UiMessage.Text("기존 정보는 수정할 수 없어요")
        )
    }
}
