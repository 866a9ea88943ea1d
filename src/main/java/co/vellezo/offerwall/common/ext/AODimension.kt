package co.vellezo.offerwall.common.ext

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels, at the screen's density. */
fun Int.aoDp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** This many dp in pixels, at the screen's density. */
fun Float.aoDp(): Float = this * Resources.getSystem().displayMetrics.density
