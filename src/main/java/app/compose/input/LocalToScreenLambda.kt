/*
 * Fills a Matrix from the node. If H0() returns non-null and its u() is true, f0 receives holder's
 * value array; otherwise the matrix is left unchanged.
 */
package app.compose.input

import androidx.compose.ui.graphics.Matrix

class LocalToScreenLambda(
    val `$this_onStylusHandwritingSessionStart`: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode
) : (Matrix) -> Unit {
    override fun invoke(holder: Matrix) {
        val lc = `$this_onStylusHandwritingSessionStart`.H0()
        if (lc != null && lc.u().let { if (it) true else null } != null) {
            lc.f0(holder.values)
        }
    }
}
