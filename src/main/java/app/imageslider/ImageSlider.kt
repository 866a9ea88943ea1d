/*
 * Holds a slider's images and loader together with mutable view state: the shown position, its
 * container and an ItemsState listener.
 */
package app.imageslider

import androidx.constraintlayout.widget.ConstraintLayout
import goodsdetail.ui.ImageLoader2
import goodsdetail.ui.ItemsState

class ImageSlider<T>(
    val images: List<T>,
    val imageLoader: ImageLoader2,
) {
    val location = IntArray(4)

    var currentPosition: Int = 0
    var container: ConstraintLayout? = null
    var listener: ItemsState? = null
}
