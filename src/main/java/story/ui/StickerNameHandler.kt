/*
 * Opens an onboard sticker through the presenter, passing its id and deeplink, as a function
 * value.
 */
package story.ui

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import app.lorsadex.presenter.StoryView

class StickerNameHandler(
    private val presenter: StoryView,
) : (StickerContent.Onboard) -> Unit {

    override fun invoke(sticker: StickerContent.Onboard) {
        presenter.openOnboardSticker(sticker.id, sticker.deeplink)
    }
}
