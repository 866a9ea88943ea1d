/*
 * A sealed exception type for story capture failures: opening the camera, publishing, taking a
 * photo or recording video. Each subclass sets its own user-facing message and passes along an
 * optional cause.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui.util

import androidx.camera.core.ImageCaptureException

internal sealed class StoryCaptureException(message: String, cause: Throwable?) :
    Exception(message, cause) {
    class Camera(cause: Exception? = null) : StoryCaptureException(
        message = "카메라를 열 수 없어요.",
        cause = cause,
    )

    class Publish(cause: Throwable? = null) : StoryCaptureException(
        message = "스토리를 업로드 하지 못했습니다.",
        cause = cause,
    )

    /**
     * The cause is typed as ImageCaptureException, so only CameraX image capture errors can be
     * attached here.
     */
    class Photo(cause: ImageCaptureException? = null) : StoryCaptureException(
        message = "사진을 촬영하지 못했어요.",
        cause = cause,
    )

    class Video(cause: Throwable? = null) : StoryCaptureException(
        message = "영상을 촬영하지 못했어요.",
        cause = cause,
    )
}
