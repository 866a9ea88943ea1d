package goodsdetail.ui

import android.widget.ImageView
import coil3.load

/** Loads one of the image viewer's images (an image URL) into a view, through the app's image loader. */
class ImageLoader2 {
    fun loadImage(imageView: ImageView, image: Any?) {
        imageView.load(image)
    }
}
