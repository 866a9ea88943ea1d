package cloud.ixmerio.sdk.shorts

import android.view.View
import cloud.ixmerio.sdk.common.extension.toPx

/**
 * Shared helpers for converting view sizes to pixels and finishing string builders.
 */
object ShortformViewUtils {

    // expression describes the checked context in the null error message
    @JvmStatic
    fun viewDimenToPx(view: View, value: Int, expression: String): Float {
        // Fails with the caller's label rather than passing a null context on.
        val context = view.context ?: throw NullPointerException("$expression must not be null")
        return value.toPx(context)
    }

    /**
     * A Boolean appends as text, e.g. "a=", true and ')' give "a=true)".
     */
    @JvmStatic
    fun appendFlagAndBuild(builder: StringBuilder, flag: Boolean, suffix: Char): String =
        builder.append(flag).append(suffix).toString()
}
