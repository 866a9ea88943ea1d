/*
 * Runs as a suspend flow that asks for camera and audio permission through the owner's effect
 * channel. It then either opens the review video screen with the parsed options or completes the
 * callback with null, so the callback is answered on every path the shown code takes.
 */
package app.fenvofen

import android.Manifest
import android.net.Uri
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import app.navigation.PermissionRequest2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers

/**
 * 영상 리뷰 촬영 진입 시 카메라/오디오 권한을 요청하는 플로우입니다.
 * 권한 허용 시 ReviewWriteVideo 화면으로 이동하고, 거부되거나 취소되면 콜백에 null을 전달합니다.
 */
internal class VideoPermissionFlow(
    private val owner: FileChooserClient,
    private val maxDuration: Int,
    private val categorySno: Long?,
    private val reviewSno: Long?,
    private val goodsSno: Long?,
    private val compressVideo: Boolean,
    private val callback: (Array<Uri>?) -> Unit
) {
    suspend fun runFlow() {
        try {
            val requestEvent = PermissionRequest2(
                title = "영상 리뷰 촬영을 위해 카메라, 오디오 작업을 허용할 수 있게 됩니다",
                subTitle = "카메라, 오디오의 접근을 허용해야 사진을 촬영할 수 있어요",
                permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            )

            // Suspends on the main dispatcher until the permission request returns its Boolean
            // result.
            val granted = owner.processEffect(Dispatchers.Main, requestEvent)

            if (granted) {
                // Any id that could not be parsed is passed as null in the extras.
                owner.emit(
                    NavigationRequest(
                        action = IntentAction.ReviewWriteVideo,
                        extras = mapOf(
                            "max_duration" to maxDuration,
                            "category_sno" to categorySno,
                            "review_sno" to reviewSno,
                            "goods_sno" to goodsSno,
                            "compress_video" to compressVideo,
                        ),
                        resultCallback = ReviewCallbackAdapter(callback)
                    )
                )
            } else {
                callback(null)
            }
        } catch (e: CancellationException) {
            // Cancellation is caught and not rethrown, so the file chooser callback is still
            // completed with null.
            callback(null)
        }
    }
}
