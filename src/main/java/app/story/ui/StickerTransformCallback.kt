package app.story.ui

import androidx.compose.runtime.MutableState
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform

/**
 * 스티커 변환 콜백
 *
 * 호출 시점의 최신 콜백으로 스티커 ID와 변환 정보를 전달한다.
 */
class StickerTransformCallback(
    private val onTransform: MutableState<(Long, StickerTransform) -> Unit>,
) : (Long, StickerTransform) -> Unit {
    /**
     * onTransform.value is read on every call, so a callback replaced after construction is still
     * the one used.
     */
    override fun invoke(id: Long, t: StickerTransform) {
        onTransform.value(id, t)
    }
}
