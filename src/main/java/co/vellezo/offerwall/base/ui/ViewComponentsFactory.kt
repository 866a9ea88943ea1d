/*
 * Builds a new AOWebViewClient whose page-start, page-finish, URL-override and error handlers are
 * all bound to the activity.
 */
package co.vellezo.offerwall.base.ui

internal class ViewComponentsFactory(private val activity: WebBaseActivity) : () -> AOWebViewClient {

    override operator fun invoke(): AOWebViewClient {
        return AOWebViewClient(PageStartedHandler(activity), PageFinishedHandler(activity), UrlOverrideHandler(activity), ReceivedErrorHandler(activity))
    }
}
