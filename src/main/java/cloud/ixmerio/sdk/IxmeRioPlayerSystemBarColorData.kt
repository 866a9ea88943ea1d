/*
 * Holds mutable status bar and navigation bar colors plus a task bar flag, defaulting to opaque
 * black and false, with setters that assign each field in place.
 */
package cloud.ixmerio.sdk

import androidx.annotation.Keep

@Keep
data class IxmeRioPlayerSystemBarColorData(
    @JvmField var statusBarColor: Int = DEFAULT_COLOR,
    @JvmField var navigationBarColor: Int = DEFAULT_COLOR,
    @JvmField var isTaskBarOpened: Boolean = false
) {
    fun setNavigationBarColor(colorInt: Int) {
        navigationBarColor = colorInt
    }

    fun setStatusBarColor(colorInt: Int) {
        statusBarColor = colorInt
    }

    fun setTaskBarOpened(isTaskBarOpened: Boolean) {
        this.isTaskBarOpened = isTaskBarOpened
    }

    companion object {
        /**
         * The Long literal 0xFF000000 (4278190080) wraps on toInt() to -16777216, which as ARGB is
         * fully opaque black.
         */
        const val DEFAULT_COLOR = 0xFF000000.toInt()
    }
}
