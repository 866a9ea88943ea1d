package app.factory

import app.activity.SnackbarHelper
import composecontent.ErrorBanner
import androidx.compose.runtime.Composer

object MessageDialog : SnackbarHelper() {
    override fun renderContent(message: String, code: String?, onClick: () -> Unit, composer: Composer?) {
        // composer must be non-null here; the !! throws NullPointerException otherwise.
        composer!!.startReplaceGroup(-1755351859)
        ErrorBanner.show(0, null, message, code, onClick, composer)
        composer.endReplaceGroup()
    }
}
