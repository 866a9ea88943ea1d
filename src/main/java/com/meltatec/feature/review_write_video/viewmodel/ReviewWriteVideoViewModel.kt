/*
 * Holds the state and actions of the video review screen. Arguments come from the saved state,
 * with defaults for the duration limit and the compression flag, and the analytics parameters are
 * built from the three ids. Compose-observed fields drive the UI, and videoUri selects the player.
 * Retry, submit and close each log a click and then either clear the URI or emit a result or
 * dialog event that ends the screen with the URI or with null.
 */
package com.meltatec.feature.review_write_video.viewmodel

import analytics.trackClickAction
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.Gson
import config.ConfigHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import screen.ScreenContext
import screen.ScreenViewModel
import analytics.AnalyticsParam as TrackingAttribute
import analytics.AnalyticsEvent as TriggerId
import androidx.camera.video.Recording

@HiltViewModel
class ReviewWriteVideoViewModel @Inject constructor(
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    private val reviewSno = screenContext.savedState.get<Long>("review_sno")
    val goodsSno = screenContext.savedState.get<Long>("goods_sno")
    val categorySno = screenContext.savedState.get<Long>("category_sno")
    /**
     * Falls back to 15 when the caller passed no max_duration.
     */
    internal val maxDuration = screenContext.savedState.get<Int>("max_duration") ?: 15

    /**
     * Compression is on unless the caller passes false.
     */
    private val compressVideoType =
        screenContext.savedState.get<Boolean>("compress_video") ?: true

    /**
     * Built on first access from the remote config value. A missing value makes Gson return null,
     * and a parse error is caught by runCatching; both cases yield an empty guide list.
     */
    private val guideData: ReviewWriteGuide by lazy {
        runCatching {
            Gson().fromJson<ReviewWriteGuide>(
                ConfigHolder.manager?.getFeatureValue("review-write-video-description")?.toString(),
                GuideDataTypeToken().type
            ) ?: ReviewWriteGuide(
                guideList = emptyList()
            )
        }.getOrDefault(
            ReviewWriteGuide(
                guideList = emptyList()
            )
        )
    }

    /**
     * A Kotlin Lazy, so the upload data and its empty input flow are created only when first read.
     */
    private val uploadLazy =
        lazy {
            VideoUploadData(
                compressVideoType = compressVideoType,
                inputVideoList = MutableStateFlow(emptyList())
            )
        }

    /**
     * Closed at the end of validateVideoDuration, whatever the duration check decides.
     */
    var player: Recording? = null

    var videoDuration = 0

    var showingShortVideoAlert = false

    var uploadInProgress by mutableStateOf(false)
    var uploadProgress by mutableFloatStateOf(0f)
    var videoUri: Uri? by mutableStateOf(null)

    /**
     * Built once on first read; ids missing from the saved state stay in the map as null values.
     */
    val analyticsParams by lazy {
        buildMap {
            put(key = TrackingAttribute.REVIEW_ID, value = reviewSno)
            put(key = TrackingAttribute.GOODS_ID, value = goodsSno)
            put(key = TrackingAttribute.CATEGORY_ID, value = categorySno)
        }
    }

    fun retryVideo() {
        screenContext.tracker.trackClickAction(TriggerId.CLICK_RETRY_VIDEO_REVIEW)
        videoUri = null
    }

    fun submitVideo() {
        screenContext.tracker.trackClickAction(
            TriggerId.CLICK_UPLOAD_VIDEO_REVIEW,
            params = mapOf(TrackingAttribute.VIDEO_DURATION.withValue(videoDuration))
        )
        // Carries whatever videoUri holds, so a null URI is passed back as it is.
        emit(
            ResultEvent(
                mapOf("video_uri" to videoUri)
            )
        )
    }

    fun close() {
        screenContext.tracker.trackClickAction(TriggerId.DISPLAY_EXIT_VIDEO_REVIEW_UPLOAD_MODAL)

        emit(
            DialogEvent.AlertDialogEvent(
                title = "영상 업로드를 취소하시겠어요?",
                message = "지금 돌아가면 촬영한 영상이 삭제됩니다",
                positiveText = "계속 수정하기",
                negativeText = "삭제",
                onResult = { keepEditing ->
                    // "삭제" answers false: the exit is tracked and the screen closes with no video.
                    if (!keepEditing) {
                        screenContext.tracker.trackClickAction(TriggerId.CLICK_EXIT_VIDEO_REVIEW_UPLOAD)
                        emit(ResultEvent(null))
                    }
                }
            )
        )
    }

    fun validateVideoDuration() {
        // Warns only while an upload is in progress: a duration of 2 sets the flag and shows the
        // alert, while 3 or more, or no upload in progress, clears the flag.
        if (uploadInProgress && videoDuration < 3) {
            showingShortVideoAlert = true
            emit(
                DialogEvent.AlertDialogEvent(
                    title = "3초 미만 영상은\n포인트를 받을 수 없습니다",
                    message = "다시 촬영하고 싶으시다면 다시 촬영하기를 선택해주세요",
                    positiveText = "다시 촬영하기"
                )
            )
        } else {
            showingShortVideoAlert = false
        }
        player?.close()
    }
}
