package app.factory

import app.activity.SnackbarHelper
import composecontent.ErrorBanner
import o2.j_2

object MessageDialog : SnackbarHelper() {
    override fun renderContent(message: String, code: String?, onClick: () -> Unit, composer: j_2?) {
        // composer must be non-null here; the !! throws NullPointerException otherwise.
        composer!!.o(-1755351859)
        ErrorBanner.show(0, null, message, code, onClick, composer)
        composer.l()
    }
}
