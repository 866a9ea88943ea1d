/*
 * Builds the confirm callback for the goods sheet. It looks up the picked goods by serial number,
 * hides the sheet, and appends one centered simple goods sticker to the editor's sticker flow. It
 * then reports an analytics event. A serial number not in goodsBySno does nothing at all, and the
 * sheet stays visible.
 */
package app.camera.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform
import kotlinx.coroutines.flow.update
import story.StickerKind
import story.editor.StickerEditorViewModel
import story.editor.StoryGoodsViewModel
/** 단순 굿즈 스티커를 추가하는 콜백 (굿즈 스티커가 이미 있으면 추가하지 않는다) */
internal fun GoodsStickerAdder(ralroNoState: StoryGoodsViewModel, editorViewModel: StickerEditorViewModel): (Long) -> Unit = { goodsSno ->
    ralroNoState.goodsBySno[goodsSno]?.let { picked ->
        editorViewModel.isGoodsSheetVisible.value = false

        val stickers = editorViewModel.stickers
        // At most one goods sticker is kept. If one already exists, the sheet is still hidden but
        // nothing is added or tracked.
        if (stickers.value.any { it is StickerContent.Goods }) return@let

        // nextStickerId is post-incremented, so the sticker takes the current value and the
        // counter moves one past it.
        val sticker = StickerContent.Goods(
            id = editorViewModel.nextStickerId++,
            transform = StickerTransform.Center,
            goods = picked,
            viewType = StickerKind.SIMPLE,
        )
        stickers.update { it + sticker }
        // The index is read after the update, so it is the new sticker's position; for example, it
        // is 2 when it joins two existing stickers.
        editorViewModel.screenContext.tracker.trackEvent(
            AnalyticsEvent.COMPLETE_ADD_STICKER,
            params = mapOf(
                AnalyticsParam.STICKER_TYPE.withValue("GOODS"),
                AnalyticsParam.STICKER_INDEX.withValue(stickers.value.lastIndex),
            ),
        )
    }
}
