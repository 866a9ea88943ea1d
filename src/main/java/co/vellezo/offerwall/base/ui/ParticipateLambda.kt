/*
 * Requests participation through the web view model's API, then copies the click key, landing URL
 * and completion delay into a RequestParticipateResult.
 */
package co.vellezo.offerwall.base.ui

internal class ParticipateLambda(private val presenter: WebBaseActivity) : suspend (Int, String) -> RequestParticipateResult {
    override suspend fun invoke(landingKey: Int, from: String): RequestParticipateResult {
        val result = presenter.webViewModel.requestParticipateByApi(landingKey, from)
        return RequestParticipateResult(result.clickKey, result.landingUrl, result.completeDelayTime)
    }
}
