/*
 * Suspending callback that hands a postback URL to the web view model's sendPostback.
 */
package co.vellezo.offerwall.base.ui

internal class SendPostbackSuspendLambda(private val activity: WebBaseActivity) : suspend (String) -> Unit {

  override suspend operator fun invoke(url: String) {
    activity.webViewModel.sendPostback(url)
  }
}
