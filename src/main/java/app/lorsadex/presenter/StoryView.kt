/*
 * Contract for the story page's UI callbacks, combining prompt editing, playback and sticker
 * callbacks with taps, navigation and impression hooks. In StoryPresenter several of these names
 * carry other actions: showLoading moves to the next story, showError moves to the previous one,
 * and showEmpty toggles the like.
 */
package app.lorsadex.presenter

import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentTag
import story.StoryOverviewPost

interface StoryView : PromptEditorCallbacks, PlaybackListener, StickerListener {

    fun showStories(stories: List<StoryOverviewPost>)

    fun showLoading()

    fun hideLoading()

    fun showEmpty()

    fun hideEmpty()

    fun showError()

    fun hideError()

    fun onRefresh()

    fun onStoryClicked(story: StoryOverviewPost, position: Int)

    fun onTagSelected(tag: StoryContentTag, position: Int)

    fun onTagClicked(tag: StoryContentTag, position: Int)

    fun showPlaceholder()

    fun showRetry()

    fun showStoryItem(post: StoryOverviewPost, index: Int)

    fun displayOnboardSticker(id: Long)

    fun openOnboardSticker(id: Long, deeplink: String)
}
