/*
 * Helpers over Context and Activity for screen metrics, system bar appearance, package info and
 * sharing. Measurements prefer the live window of an Activity, meaning its root insets or decor
 * view size. They fall back to framework resources or display metrics when the context is not an
 * Activity or the view is not laid out yet. Bar helpers drive WindowInsetsControllerCompat and
 * window flags; hideSystemUI and showSystemUI also flip whether the decor fits system windows, so
 * each undoes the other's change. The JvmName wrappers give Java callers plain static functions.
 */
package cloud.ixmerio.sdk.common.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** dp → px with the context's display density. */
fun Number.toPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)

/** px → dp with the context's display density. */
fun Number.toDp(context: Context): Float = toFloat() / context.resources.displayMetrics.density

/**
 * Looks up a framework dimension by name at runtime; an unknown name gives id 0, so the result is
 * 0 rather than an exception.
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
private fun Context.systemDimen(name: String): Int {
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

fun Context.getStatusBarHeight(): Int = systemDimen("status_bar_height")

/**
 * JvmName keeps this wrapper from clashing with the extension, which compiles to a static with the
 * same name and a single Context parameter.
 */
@JvmName("statusBarHeightOf")
fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

/** Height of the on-screen navigation bar; 0 when the device navigates by gestures or keys only. */
fun Context.getSoftNavigationHeight(): Int {
    val activity = this as? Activity
    // rootWindowInsets is null for non-Activity contexts and before the decor view is attached;
    // the framework resource value is used then.
    val insets = activity?.window?.decorView?.rootWindowInsets
    if (insets != null) {
        return WindowInsetsCompat.toWindowInsetsCompat(insets)
            .getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }
    return systemDimen("navigation_bar_height")
}

/** Height of the display cutout at the top of the screen (0 without a cutout). */
fun Context.getNotchHeight(): Int {
    // Returns 0 for non-Activity contexts and before the decor view has insets.
    val insets = (this as? Activity)?.window?.decorView?.rootWindowInsets ?: return 0
    return insets.displayCutout?.safeInsetTop ?: 0
}

@JvmName("notchHeightOf")
fun getNotchHeight(context: Context): Int = context.getNotchHeight()

/** Width of the area the app can draw in. */
fun Context.getUsableViewWidth(): Int {
    val decor = (this as? Activity)?.window?.decorView
    // A decor width of 0 means the view is not laid out yet, so the display width is used instead.
    return decor?.width?.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
}

@JvmName("usableViewWidthOf")
fun getUsableViewWidth(context: Context): Int = context.getUsableViewWidth()

/** Height of the area the app can draw in. */
fun Context.getUsableViewHeight(): Int {
    val decor = (this as? Activity)?.window?.decorView
    return decor?.height?.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels
}

@JvmName("usableViewHeightOf")
fun getUsableViewHeight(context: Context): Int = context.getUsableViewHeight()

fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * With a 600 dp threshold, a phone whose smallest width is 411 dp gives false in either
 * orientation.
 */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/** Updates a popup's position and size only while it is shown. */
fun PopupWindow.safeUpdate(x: Int, y: Int, width: Int, height: Int) {
    // The update is skipped unless the popup is showing with an attached content view; runCatching
    // drops any exception from update, so a failure leaves the popup as it was.
    if (isShowing && contentView?.isAttachedToWindow == true) {
        runCatching { update(x, y, width, height) }
    }
}

@Suppress("DEPRECATION")
fun Context.getPackageInfo(): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        packageManager.getPackageInfo(packageName, 0)
    }

val Context.packageInfo: PackageInfo
    @JvmName("packageInfoOf") get() = getPackageInfo()

/** True when the user lets the screen follow the device rotation. */
fun Context.isRotationScreenEnabled(): Boolean =
    Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

/** The display rotation in degrees (0, 90, 180, 270). */
@Suppress("DEPRECATION")
fun Activity.getRotation(): Int {
    val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30 and later the display can be null, which maps to 0 degrees.
        display?.rotation ?: Surface.ROTATION_0
    } else {
        windowManager.defaultDisplay.rotation
    }
    return when (rotation) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }
}

private const val RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

/** A random alphanumeric string of this length. */
fun Int.toRandomString(): String = (1..this).map { RANDOM_CHARS.random() }.joinToString("")

fun Activity.hideSystemUI() {
    // Lets content draw under the bars; showSystemUI sets this back to true.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, window.decorView).let {
        it.hide(WindowInsetsCompat.Type.systemBars())
        // Hidden bars come back briefly on an edge swipe and then hide again.
        it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun Activity.showSystemUI() {
    WindowCompat.setDecorFitsSystemWindows(window, true)
    WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}

fun Activity.showSystemBars() {
    WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}

fun Activity.hideStatusBar() {
    WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.statusBars())
}

/** Dark (light-coloured) status bar icons off: white text on the status bar. */
fun Activity.setStatusBarTextColorLight() {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
}

@Suppress("DEPRECATION")
fun Activity.makeStatusBarTransparent() {
    // The translucent flag overrides statusBarColor, so it is cleared and bar backgrounds are
    // enabled before the transparent colour can take effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

@Suppress("DEPRECATION")
fun Activity.makeNavigationBarTransparent() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.navigationBarColor = Color.TRANSPARENT
}

@Suppress("DEPRECATION")
fun Activity.isStatusBarTransparentOrTranslucent(): Boolean =
    window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0 ||
        Color.alpha(window.statusBarColor) < 255

@Suppress("DEPRECATION")
fun Activity.isNavigationBarTransparentOrTranslucent(): Boolean =
    window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION != 0 ||
        Color.alpha(window.navigationBarColor) < 255

/** Opens the system share sheet for [url]. */
fun Activity.showShareDialog(url: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }
    // A null chooser title leaves the system's default title.
    startActivity(Intent.createChooser(send, null))
}

/** Called by [SystemUiVisibilityListener] with the raw system UI visibility flags. */
fun onSystemUiVisibilityChanged(visibility: Int) {
    Log.d("IxmeRio", "system ui visibility=0x${Integer.toHexString(visibility)}")
}
