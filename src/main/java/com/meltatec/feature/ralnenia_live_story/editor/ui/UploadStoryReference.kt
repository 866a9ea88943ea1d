/*
 * Submits the edited story for the view model's profile, with a fixed failure message, when it is
 * called with the sticker image path and background source.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui

import story.StoryMediaSource
import story.editor.StoryUploadViewModel

internal class UploadStoryReference(
    private val viewModel: StoryUploadViewModel
) : Function2<String, StoryMediaSource, Unit> {
    override fun invoke(path: String, source: StoryMediaSource) {
        // When profileSno is null nothing is submitted and no error is shown.
        viewModel.profileSno?.let { sno ->
            viewModel.submitStory(
                profileSno = sno,
                stickerImagePath = path,
                backgroundSource = source,
                errorMessage = "스토리 업로드에 실패했어요. 잠시 후 다시 시도해주세요."
            )
        }
    }
}
