/*
 * Answers whether the package named in the parameters is installed by asking AppBridgeGroup. The
 * answer is wrapped under the key "isInstalled". It is called through operator invoke.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import co.vellezo.offerwall.web.ext.aoToValueString

import kotlinx.serialization.json.JsonObject

internal class IsInstalledRequest(private val viewModel: AppBridgeGroup) {

    suspend operator fun invoke(request: AOBridgeRequest, requestParams: JsonObject) =
        viewModel.isPackageInstalled(requestParams.aoToValueString("packageName")).aoToSingleBridgeResult(
            "isInstalled",
        )
}
