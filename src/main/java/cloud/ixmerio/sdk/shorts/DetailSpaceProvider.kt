/*
 * Returns a pixel height on demand: the real display height for an Activity context, otherwise a
 * fixed constant.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics

internal class DetailSpaceProvider(private val context: Context) : () -> Int {
    @Suppress("DEPRECATION")
    override fun invoke(): Int = if (context is Activity) {
        when {
            // API 30 and up use the bottom edge of the current window bounds.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> context.windowManager.currentWindowMetrics.bounds.bottom
            else -> DisplayMetrics().apply { context.windowManager.defaultDisplay.getRealMetrics(this) }.heightPixels
        }
    } else {
        3000
    }
}
