package co.vellezo.offerwall.base.ui

internal class UrlOverrideHandler(private val host: WebBaseActivity) : (String) -> Boolean {

  override fun invoke(url: String): Boolean {
    // Returning false for an empty URL leaves it to the web view.
    if (url.isEmpty()) return false
    // Only http(s) URLs are loaded in the web view; every non-empty URL counts as handled
    if (Regex("^(https?)://.*").matches(url)) {
      host.binding.webView.loadUrl(url)
    }
    return true
  }
}
