package app.compose.input

import h3.f2_2

class LocalToScreenLambda(
    val `$this_onStylusHandwritingSessionStart`: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode
) : (f2_2) -> Unit {
    override fun invoke(holder: f2_2) {
        val lc = `$this_onStylusHandwritingSessionStart`.H0()
        if (lc != null && lc.u().let { if (it) true else null } != null) {
            lc.f0(holder.a)
        }
    }
}
