/*
 * Forwards a support click from the web activity to its view model with the localized support
 * title.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.web.WebActivity

internal class WebSupportClickAction(private val activity: WebActivity) : () -> Unit {

    override operator fun invoke() {
        activity.webViewModel.onSupportClick(activity.getString(R.string.ao_support_title))
    }
}
