/*
 * Shows the story editor for an existing story, sends its result to the activity's update handler
 * and hooks ShowUneditableInfoMessage to the existing-sticker move callback.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import screen.StoryEditorScreen

@Composable
internal fun CalvaNoStoryUpdateContent(activity: CalvaNoStoryUpdateActivity) {
    val viewModel = activity.viewModel

    StoryEditorScreen(
        viewModel = viewModel,
        onClickSend = { overlayPath, backgroundSource -> activity.onClickUpdateStory(overlayPath, backgroundSource) },
        stickerViewModel = activity.stickerViewModel.value,
        onTryMoveExistingSticker = remember(viewModel) { ShowUneditableInfoMessage(viewModel) }
    )
}
