/*
 * Exports a video at 30 fps, scaled to fit 720x1280, and applies the editor's scale, rotation and
 * offset as a GL matrix. The source bitrate is read on the IO dispatcher and capped. The transform
 * job then runs on the main dispatcher.
 */
package app.backgroundrender

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import androidx.media3.effect.FrameDropEffect
import androidx.media3.effect.GlEffect
import androidx.media3.effect.MatrixTransformation
import androidx.media3.effect.Presentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import story.MediaTransform
import java.io.File

/**
 * 비디오 변환 전용 클래스.
 */
class VideoExporter(
    val context: Context,
) {

    /**
     * 30fps, 720x1280으로 맞추고 편집 변환을 적용해 비디오를 변환해요.
     */
    suspend fun MediaTransformer(
        sourceUri: Uri,
        outputFile: File,
        muteAudio: Boolean,
        transformState: MediaTransform,
    ): String {
        val sourceBitrate = withContext(Dispatchers.IO, SourceBitrateJob(this, sourceUri))
        // 원본 값이 없거나 0 이하면 상한값을 그대로 써요.
        val targetBitrate = if (sourceBitrate != null && sourceBitrate > 0) minOf(sourceBitrate, 4_500_000) else 4_500_000
        val frameDropEffect = FrameDropEffect.createDefaultFrameDropEffect(30f)
        val presentation = Presentation.createForWidthAndHeight(
            720,
            1280,
            Presentation.LAYOUT_SCALE_TO_FIT,
        )
        val scale = transformState.scale
        val offsetY = transformState.offsetY
        val offsetX = transformState.offsetX
        val rotation = transformState.rotationDegrees
        // An identity transform skips the matrix step, so only frame dropping and fitting run.
        val effects: List<GlEffect> = if (scale == 1f && rotation == 0f && offsetX == 0f && offsetY == 0f) {
            listOf(frameDropEffect, presentation)
        } else {
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            // 회전이 화면 비율에 맞게 적용되도록 픽셀 단위로 늘렸다가 되돌려요.
            matrix.postScale(720f, 1280f)
            matrix.postRotate(-rotation)
            matrix.postScale(1f / 720f, 1f / 1280f)
            // Offsets are doubled and Y is negated, so offsetX 0.25 and offsetY 0.1 translate by
            // 0.5 and -0.2.
            matrix.postTranslate(offsetX * 2f, offsetY * -2f)
            // The matrix effect comes after Presentation in the list, so it acts on the already
            // fitted frame.
            listOf(frameDropEffect, presentation, MatrixTransformation { matrix })
        }
        return withContext(
            Dispatchers.Main,
            TransformJob(this, targetBitrate, sourceUri, effects, muteAudio, outputFile),
        )
    }
}
