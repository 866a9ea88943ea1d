/*
 * Picks bitmap configs by API level and reads a drawable's size in pixels. On API 26 and above,
 * RGBA_F16 is also supported and HARDWARE is preferred; older versions use only ARGB_8888.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

internal object DrawableUtils {

    val SUPPORTED_CONFIGS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    val PREFERRED_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    /**
     * For a BitmapDrawable, the bitmap's own pixel height is used. The intrinsic height is used
     * only when there is no bitmap, or when the drawable is not a BitmapDrawable.
     */
    fun getDrawableHeight(drawable: Drawable): Int {
        return when (drawable) {
            is BitmapDrawable -> drawable.bitmap?.height ?: drawable.intrinsicHeight
            else -> drawable.intrinsicHeight
        }
    }

    /**
     * Same rule as the height: the bitmap's width comes first, then the intrinsic width.
     */
    fun getDrawableWidth(drawable: Drawable): Int {
        return when (drawable) {
            is BitmapDrawable -> drawable.bitmap?.width ?: drawable.intrinsicWidth
            else -> drawable.intrinsicWidth
        }
    }
}
