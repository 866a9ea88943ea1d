/*
 * Sets the preview's close button image to a shadowed version of the given drawable, built from
 * the button config.
 */
package cloud.ixmerio.sdk

import android.graphics.drawable.Drawable

internal fun applyCloseButtonDrawable(
    preview: IxmeRioPreview,
    drawable: Drawable,
    buttonConfig: IxmeRioPreviewData.CloseButtonConfig,
) {
    val closeImage = preview.createShadowDrawable(drawable, buttonConfig)
    preview.closeButton.setImageDrawable(closeImage)
}
