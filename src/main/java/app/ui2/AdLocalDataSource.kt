package app.ui2

import a4.h5_2
import g2.g2_2

class AdLocalDataSource(
    @JvmField val isPinLocked: Function0<Boolean>?,
    @JvmField val hideKeyboard: h5_2?,
) : Function1<g2_2, Unit> {

    override fun invoke(scope: g2_2) {
        val isPinLocked = this.isPinLocked
        // If either field is null the call is skipped. hide() runs only when isPinLocked returns
        // true.
        if (isPinLocked != null && isPinLocked.invoke()) {
            val hideKeyboard = this.hideKeyboard
            if (hideKeyboard != null) {
                hideKeyboard.hide()
            }
        }
    }
}
