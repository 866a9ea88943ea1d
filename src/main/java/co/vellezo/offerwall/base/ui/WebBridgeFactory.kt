/*
 * Builds the JavaScript bridge for a web activity, wiring each bridge action to a small adapter
 * bound to that activity.
 */
package co.vellezo.offerwall.base.ui

internal class WebBridgeFactory(private val context: WebBaseActivity) : () -> OfferwallJsBridge {
    override fun invoke(): OfferwallJsBridge {
        // Each call creates a new bridge and new adapters. The webView is taken from the binding
        // at call time. Alerts and confirms go through different adapter classes.
        return OfferwallJsBridge(
            activity = context,
            webView = context.binding.webView,
            navigateUrl = NavigateUrlAction(context),
            navigateExternal = NavigateExternalHandler(context),
            setTitle = SetTitleHandler(context),
            getUid = UidProvider2(context),
            getGender = GenderProvider2(context),
            getBirthYear = BirthYearGetter(context),
            getGoogleAdId = GoogleAdIdGetter(context),
            participate = ParticipateLambda2(context),
            showAlert = WebDialogLambda(context),
            showConfirm = WebDialogInvoker(context),
        )
    }
}
