package story.ui

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import app.lorsadex.presenter.StoryView

class StickerNameHandler(
    private val presenter: StoryView,
) : (StickerContent.OnboardSticker) -> Unit {

    override fun invoke(sticker: StickerContent.OnboardSticker) {
        presenter.onStickerClicked(sticker.id, sticker.deeplink)
    }
}
