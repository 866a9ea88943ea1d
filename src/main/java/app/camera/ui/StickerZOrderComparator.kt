/*
 * Orders stickers by the natural ordering of isInteractive alone, so stickers with equal values
 * compare as equal.
 */
package app.camera.ui

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import java.util.Comparator

/** isInteractive 값 기준으로 스티커를 정렬한다. */
class StickerZOrderComparator : Comparator<StickerContent> {
    override fun compare(a: StickerContent, b: StickerContent) = compareValues(a.isInteractive, b.isInteractive)
}
