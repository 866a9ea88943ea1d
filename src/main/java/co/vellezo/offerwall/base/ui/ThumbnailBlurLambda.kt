/*
 * Receives the downloaded brand image, sets it on the main image view, and shows a blurred copy
 * when the layout has a blur view.
 */
package co.vellezo.offerwall.base.ui

import android.graphics.Bitmap
import androidx.core.view.isVisible
import co.vellezo.offerwall.common.ext.aoDp
import co.vellezo.offerwall.common.utils.AOImageUtils

internal class ThumbnailBlurLambda(private val fragment: BrandListFragment) : (Bitmap) -> Unit {
  override fun invoke(thumbnail: Bitmap) {
    fragment.binding!!.aoBrandMainImage.setImageBitmap(thumbnail)

    // The blur view is nullable, so layouts without it skip blurring. The value 40, converted by
    // aoDp, is passed to setBlurImage.
    fragment.binding!!.aoBrandMainImageBlur?.let { blurImage ->
      blurImage.isVisible = true
      AOImageUtils.setBlurImage(thumbnail, 40.aoDp(), blurImage)
    }
  }
}
