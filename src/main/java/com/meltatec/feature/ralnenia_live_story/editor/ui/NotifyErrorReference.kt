package com.meltatec.feature.ralnenia_live_story.editor.ui

import story.editor.StoryUploadViewModel

/**
 * Forwards each error it receives to the upload view model's notifyError.
 */
internal class NotifyErrorReference(
    private val viewModel: StoryUploadViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.notifyError(throwable)
    }
}
