/*
 * Two-argument callback that passes both strings unchanged to the web activity's view model as an
 * open request.
 */
package co.vellezo.offerwall.base.ui

import kotlin.jvm.internal.Lambda

internal class OpenRequestLambda(@JvmField val host: WebBaseActivity) : Lambda<Unit>(2), Function2<String, String, Unit> {
    override operator fun invoke(first: String, second: String) {
        host.webViewModel.openRequest(first, second)
    }
}
