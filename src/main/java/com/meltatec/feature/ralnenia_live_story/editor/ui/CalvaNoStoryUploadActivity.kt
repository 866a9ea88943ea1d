package com.meltatec.feature.ralnenia_live_story.editor.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import compose.applyEdgeToEdge
import app.effect3.NoOpStateCallback
import app.camera.ui.DiscardDialogAction
import app.camera.ui.MediaCaptureCompleteHandler
import app.camera.ui.MediaPickedHandler
import app.camera.ui.UploadBackHandler
import app.camera.ui.UploadBackHandlerTwo
import app.camera.ui.UploadCaptureLauncher
import app.camera.ui.UploadFinishHandler
import app.camera.ui.UploadFinishOnDismiss
import app.coupon.list.BackStackNavigator
import story.PickableMedia
import story.editor.StoryGoodsViewModel
import story.editor.StoryMediaViewModel
import story.editor.StoryUploadViewModel2
import app.camera.ui.UploadActivityBase
import theme.AppTheme

class CalvaNoStoryUploadActivity : UploadActivityBase() {

    /**
     * This view model and the picker's are public, so code that holds the activity (the step
     * handlers) can reach them.
     */
    val viewModel: StoryUploadViewModel2 by bindViewModel(
        viewModels<StoryUploadViewModel2>(),
        NoOpStateCallback()
    )

    val pickerViewModel: Lazy<StoryMediaViewModel> = bindViewModel(
        viewModels<StoryMediaViewModel>(),
        NoOpStateCallback()
    )

    internal val stickerViewModel: Lazy<StoryGoodsViewModel> = bindViewModel(
        viewModels<StoryGoodsViewModel>(),
        NoOpStateCallback()
    )

    /**
     * Order matters: super.onCreate runs first, then edge-to-edge, and only then is content set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        setContent {
            AppTheme.Content {
                CalvaNoStoryUploadContent(activity = this)
            }
        }
    }

    /** The view model the picked or captured media goes to. */
    internal fun havingViewModel(): StoryUploadViewModel2 = viewModel

    /** Each time the screen comes back: the picker's media are reloaded once loaded (the gallery may have changed). */
    internal fun onResumeContent() = pickerViewModel.value.onResume()

    /** The picker's and the camera's close: one step back, or out of the screen from the first. */
    internal fun onClickClose(navigator: BackStackNavigator) {
        UploadFinishHandler(this, navigator).invoke()
    }

    /** The picker's camera cell: the camera opens once the camera and microphone are allowed. */
    internal fun onClickCamera(navigator: BackStackNavigator) {
        UploadCaptureLauncher(this, navigator).invoke()
    }

    /** The camera's gallery button: back to the picker. */
    internal fun onClickGallery(navigator: BackStackNavigator) {
        UploadBackHandlerTwo(this, navigator).invoke()
    }

    internal fun onSelectMedia(navigator: BackStackNavigator, media: PickableMedia) {
        pickerViewModel.value.selectedMedia.value = media
        MediaPickedHandler(this, navigator).invoke(media)
    }

    internal fun onCaptureMedia(navigator: BackStackNavigator, media: PickableMedia) =
        MediaCaptureCompleteHandler(this, navigator).invoke(media)

    /** The editor's back: to the step the media came from. */
    internal fun onBack(navigator: BackStackNavigator) {
        UploadBackHandler(this, navigator).invoke()
    }

    /** The editor's close: asks before the story is thrown away. */
    internal fun onBackFromUpload(navigator: BackStackNavigator) = DiscardDialogAction(this, navigator).invoke()

    /** The system back: one step back, or out of the screen from the first. */
    internal fun handleBack(navigator: BackStackNavigator) {
        UploadFinishOnDismiss(this, navigator).invoke()
    }
}
