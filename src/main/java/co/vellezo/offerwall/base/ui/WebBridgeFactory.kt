package co.vellezo.offerwall.base.ui

internal class WebBridgeFactory(private val context: WebBaseActivity) : () -> OfferwallJsBridge {
    override fun invoke(): OfferwallJsBridge {
        // Each call builds a new bridge with fresh handlers, all bound to this activity and to the
        // web view from its binding.
        return OfferwallJsBridge(
            activity = context,
            webView = context.binding.value.aoWebView,
            shouldOverrideUrlHandler = NavigateUrlAction(context),
            externalOpenHandler = NavigateExternalHandler(context),
            titleSetter = SetTitleHandler(context),
            nativeAdDataSource = AdLocalDataSource(context),
            quizBannerControllerProvider = AiContentBannerReference(context),
            adRepositoryProvider = AdRepositoryImpl(context),
            getGoogleAdvertisingId = GoogleAdIdSource(context),
            onJoinClick = ParticipateLambda2(context),
            showDialog = WebDialogLambda(context),
            confirmDialog = ConfirmPresenter(context),
        )
    }
}
