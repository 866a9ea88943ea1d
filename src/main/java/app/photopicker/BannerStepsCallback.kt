package app.photopicker

import android.content.Context
import android.net.Uri
import app.media.copyResizedUri

/**
 * The camera capture's answer for the attach-photo sheet: the taken photo (resized first when the
 * sheet asks for it) becomes the picked photo; a cancelled capture (null) sends nothing.
 */
class BannerStepsCallback(
    private val viewModel: PhotoPickerViewModel2,
    private val context: Context,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        val picked = if (viewModel.imageResize) uri.copyResizedUri(context) ?: uri else uri
        viewModel.setPickedPhoto(picked)
    }
}
