package itemmodel

import android.widget.ImageView
import coil3.load
import javax.inject.Inject

/** Loads a list item's image into its view. */
class ItemModel @Inject constructor() {

    fun loadImage(view: ImageView, url: String?) {
        view.load(url)
    }
}
