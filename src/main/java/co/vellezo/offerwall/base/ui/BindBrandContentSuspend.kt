/*
 * Fills the brand list header from an AOBrand, showing or hiding each part by whether its field is
 * null or blank.
 */
package co.vellezo.offerwall.base.ui

import androidx.core.view.isVisible
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOBrand

internal class BindBrandContentSuspend(private val fragment: BrandListFragment) : suspend (AOBrand?) -> Unit {

  override suspend fun invoke(brand: AOBrand?) {
    // A null brand leaves every view as it was.
    if (brand == null) return

    val isMainImageBlank = brand.mainImage.isNullOrBlank()
    val isIconImageBlank = brand.iconImage.isNullOrBlank()
    val isTitleBlank = brand.title.isNullOrBlank()
    val isDescriptionBlank = brand.description.isNullOrBlank()

    // The main image is hidden when it has no URL; otherwise the downloaded bitmap goes to
    // ThumbnailBlurLambda, which also sets the blurred copy.
    fragment.binding!!.aoBrandMainImage.isVisible = !isMainImageBlank
    if (!isMainImageBlank) {
      AOImageLoader.downloadFileAsync(brand.mainImage, ThumbnailBlurLambda(fragment))
    }

    // Only the title decides the section layout's visibility; the icon and description are filled
    // in when present but never hide it.
    fragment.binding!!.aoBrandSectionLayout.isVisible = !isTitleBlank

    if (!isIconImageBlank) {
      AOImageLoader.downloadFileAsync(brand.iconImage, fragment.binding!!.aoIconImage)
    }
    if (!isTitleBlank) {
      fragment.binding!!.aoTitle.text = brand.title
    }
    if (!isDescriptionBlank) {
      fragment.binding!!.aoBrandDescription.text = brand.description
    }
  }
}
