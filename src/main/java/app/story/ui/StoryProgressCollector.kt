package app.story.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Endlessly waits for a gesture start on a target and, when one is found,
 * hands its id and both pointer changes to [handlePinchTransform].
 */
fun StoryProgressCollector(
    state: LongStateGetter,
    width: Float,
    height: Float,
    item: StickerByIdFinder,
    storyRepository: LongStateInvoker,
    onProgress: LongStateDispatcher,
): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // A null result means no usable gesture start was found, so the loop waits for the next
        // one. The lambda never returns on its own.
        val pinch = detectPinchAnchors(state) ?: continue
        handlePinchTransform(
            pinch.stickerId,
            pinch.first,
            pinch.second,
            width,
            height,
            item,
            storyRepository,
            onProgress,
        )
    }
}
