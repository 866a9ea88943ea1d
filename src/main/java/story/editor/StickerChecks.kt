/*
 * True when there is any sticker or the background source is local media.
 */
package story.editor

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent

internal fun hasStickersOrDialog(stickers: List<StickerContent>, source: StoryMediaSource?): Boolean =
  stickers.isNotEmpty() || source is StoryMediaSource.LocalMedia
