package cloud.ixmerio.sdk.common.webview

/** The page a web view is sent to before it is destroyed or when it has nothing to show. */
internal const val blankUrl = "about:blank"
