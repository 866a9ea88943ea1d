/*
 * Function object that passes an onboard sticker's id and isClicked flag to the view's onSelected
 * handler.
 */
package story.ui

import app.lorsadex.presenter.StoryView
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent

class StickerClickHandler(private val viewModel: StoryView) :
    (StickerContent.Onboard) -> Unit {
    override fun invoke(sticker: StickerContent.Onboard) {
        viewModel.onSelected(sticker.id, sticker.isClicked)
    }
}
