/*
 * Runs the binder's camera bind as a suspend action and hands any non-cancellation failure to
 * onError, wrapped as a camera capture error.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui.util

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException

internal class StoryCameraBindAction(
    private val owner: StoryCameraBinder,
    private val lifecycleOwner: LifecycleOwner,
    private val onError: (Throwable) -> Unit,
    private val lensFacing: Int,
) {
    suspend operator fun invoke() {
        try {
            owner.bindCamera(lifecycleOwner, lensFacing)
        } catch (e: CancellationException) {
            // Rethrown before the broader catch; otherwise catching Exception would swallow
            // coroutine cancellation.
            throw e
        } catch (e: Exception) {
            onError(StoryCaptureException.Camera(e))
        }
    }
}
