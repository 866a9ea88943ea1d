/*
 * Declares the user and playback events that a story profile viewer reports to a single handler.
 * It holds no state and requires no call order, so each implementer decides what every event
 * changes.
 */
package app.filter.sync

import story.StoryActionButton
import story.StoryActionSheetButton

interface StoryProfileListener {
    fun onStoryViewed(button: StoryActionButton, index: Int)

    fun onLikeToggled()

    fun onShare()

    fun onDetailClosed()

    fun onStoryEnded()

    fun onPreviousStory()

    fun onNextStory()

    fun onMoreClicked()

    fun onSettingsClicked()

    fun onProfileImageClicked()

    fun onFollowToggled()

    fun onGoodsClicked()

    fun onTagsOpened()

    fun onPromptAnswered()

    fun onProgressChanged(progress: Int)

    fun onRetry()

    fun onRefresh()

    fun onDismiss()

    fun onBack()

    fun onStoryClicked(button: StoryActionButton, index: Int)

    fun onProfileLoaded()

    fun onErrorShown(button: StoryActionSheetButton)
    /**
     * Takes the story's sno, which is the same key that StoryProfileUiState uses in
     * currentStorySno, failedStorySnos and failedStoryMessages.
     */
    fun onStoryDeleted(storySno: Long)

    fun onPressStart()

    fun onPressEnd()

    fun onClickClose()

    fun onClickReport()

    fun onClickManageGoods()

    // The owner's goods sheet (MY_GOODS): its steps, a tagged goods' removal and removing them all.
    fun onClickAddGoods()

    fun onClickDeleteGoods()

    /**
     * The goodsSno is the same value that TaggedGoodsState.goodsSnos collects from each tagged
     * item.
     */
    fun onClickRemoveGoods(goodsSno: Long)

    fun onClickAction()

    fun onClickApplyOrBack()

    fun onDismissSheet()

    fun onCloseGoodsTooltip()

    fun onDisplayActionSheet()

    fun onClickActionSheetButton(button: StoryActionSheetButton)

    fun onClickActionSheetLater()
}
