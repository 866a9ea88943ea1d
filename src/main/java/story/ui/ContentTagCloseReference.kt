/*
 * Function object that forwards a content tag and its integer argument unchanged to the receiver's
 * onTagSelected handler.
 */
package story.ui

import app.lorsadex.presenter.StoryView
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentTag

class ContentTagCloseReference(private val receiver: StoryView) :
    (StoryContentTag, Int) -> Unit {
    override fun invoke(webLink: StoryContentTag, counter: Int) {
        receiver.onTagSelected(webLink, counter)
    }
}
