/*
 * Binds a CameraX preview, still capture and video capture to a lifecycle for one lens, and
 * exposes a Compose state flag that reports when binding has finished. The provider is fetched by
 * suspending on its future. All earlier use cases are then unbound before the new set is attached,
 * so bindCamera can be called again to switch lensFacing.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui.util

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.runtime.mutableStateOf
import androidx.concurrent.futures.await
import androidx.lifecycle.LifecycleOwner
import app.recording.RecordingState as VideoRecorder

class StoryCameraBinder(
    val context: Context,
    val previewView: PreviewView,
    val imageCapture: ImageCapture,
    val videoCapture: VideoCapture<Recorder>,
    val videoRecorder: VideoRecorder
) {
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * False from the start of each bind until bindToLifecycle returns; it stays false if binding
     * throws.
     */
    val isBinding = mutableStateOf(false)

    suspend fun bindCamera(lifecycleOwner: LifecycleOwner, lensFacing: Int) {
        isBinding.value = false
        cameraProvider = ProcessCameraProvider.getInstance(context).await()
        val preview = Preview.Builder().build().also { preview ->
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build()

            cameraProvider?.apply {
                // Drops earlier bindings so a rebind replaces, rather than adds to, the previous
                // camera setup.
                unbindAll()
                bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageCapture,
                    videoCapture
                )
            }
            isBinding.value = true
        }
    }
}
