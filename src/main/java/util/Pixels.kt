package util

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts a dp value to pixels with the system display density. */
fun Int.toPixels(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
