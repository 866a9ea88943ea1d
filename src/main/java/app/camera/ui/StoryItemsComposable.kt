/*
 * Composable list cell that looks up the media at an index and draws it with mediaCell. Long
 * videos are dimmed and made unselectable, and clicks go through validateAndSelectMedia with that
 * flag.
 */
package app.camera.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import story.MediaType2 as MediaType
import story.PickableMedia
import story.editor.StoryMediaViewModel

class StoryItemsComposable(
    private val stories: List<PickableMedia>,
    private val onMediaSelected: (PickableMedia) -> Unit,
    private val callbacks: StoryMediaViewModel,
) {
    @Composable
    public operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = stories[index]
        // Videos of a minute or longer are shown dimmed
        val tooLong = item.type == MediaType.VIDEO && (item.durationMs ?: 0L) >= 60000L
        val isSelectable = !tooLong
        mediaCell(
            item = item,
            isDimmed = tooLong,
            onClick =
            {
                validateAndSelectMedia(isSelectable, onMediaSelected, item, callbacks)
            },
        )
    }
}
