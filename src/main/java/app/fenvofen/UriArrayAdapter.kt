/*
 * Wraps either a Uri-array callback or a CallbackHolder as one (Any?) -> Unit. The public
 * constructor used fixes kind, and invoke casts target and p1 to match it.
 */
package app.fenvofen

import android.net.Uri
import app.widget.CallbackHolder

class UriArrayAdapter private constructor(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {

    constructor(callback: (Array<Uri>?) -> Unit) : this(0, callback)

    constructor(holder: CallbackHolder) : this(1, holder)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Kind 0 forwards p1 as the Uri array. Kind 1 needs p1 to be a Long duration, or the cast
        // throws.
        when (kind) {
            0 -> {
                (target as (Array<Uri>?) -> Unit).invoke(p1 as Array<Uri>?)
            }
            // Fades the holder's views out over the given duration
            else -> {
                val holder = target as CallbackHolder
                val duration = p1 as Long
                val primary = holder.primaryView
                // Both views animate from their current alpha down to 0; a null secondary view is
                // skipped.
                val hidden = 0f
                CallbackHolder.animateAlpha(primary, primary.alpha, hidden, duration)
                val secondary = holder.secondaryView
                if (secondary != null) {
                    CallbackHolder.animateAlpha(secondary, secondary.alpha, hidden, duration)
                }
            }
        }
    }
}
