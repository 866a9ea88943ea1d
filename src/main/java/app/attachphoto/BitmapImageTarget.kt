/*
 * A Coil target that converts a successful load result to a bitmap and sets it on the given
 * ImageView. Start and error events leave the view untouched.
 */
package app.attachphoto

import android.widget.ImageView
import coil3.Image
import coil3.target.Target
import coil3.toBitmap

internal class BitmapImageTarget(private val imageView: ImageView) : Target {
    override fun onStart(placeholder: Image?) {
    }

    override fun onError(error: Image?) {
    }

    override fun onSuccess(result: Image)  {
        val image = result.toBitmap()
        imageView.setImageBitmap(image)
    }
}
