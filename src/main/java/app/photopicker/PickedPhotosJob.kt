/*
 * Turns the current selection into the picker's result, emitted as a ResultEvent under
 * picked_photo. The URIs are passed on as they are, or replaced by resized copies when imageResize
 * is on.
 */
package app.photopicker

import android.content.Context
import app.media.copyResizedUri
import app.navigation.ResultEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.pickedPhotosJob(
    viewModel: PhotoPickerViewModel,
    context: Context
) {
    val resultUris = viewModel.selectedPhotosFlow.value
        .map { it.uri }
        .let {
            if (viewModel.imageResize) {
                // Each copy runs in its own async, and awaiting them in list order keeps the
                // selection order. Any copy that yields null is dropped, so the result can be
                // shorter than the selection.
                viewModel.selectedPhotosFlow.value.map { photo ->
                    async {
                        photo.uri.copyResizedUri(context)
                    }
                }.mapNotNull { it.await() }
            } else {
                it
            }
        }

    viewModel.emit(ResultEvent(mapOf("picked_photo" to resultUris)))
}
