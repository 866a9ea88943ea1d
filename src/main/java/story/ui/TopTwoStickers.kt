/*
 * Sends at most the first two posts of an overview sticker to the presenter; fewer are passed as
 * they are.
 */
package story.ui

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import app.lorsadex.presenter.StoryView

class TopTwoStickers(
    private val presenter: StoryView,
) : (StickerContent.PostOverview) -> Unit {

    override fun invoke(sticker: StickerContent.PostOverview) {
        val list = sticker.posts.take(2)
        presenter.showStories(list)
    }
}
