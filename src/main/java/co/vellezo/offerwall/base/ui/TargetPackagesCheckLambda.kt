/*
 * Bridge handler that passes the targetPackages string to the owner's isPassedTargetPackages
 * check. It returns that result run through aoToSingleBridgeResult with the name
 * isPassedTargetPackages, and it never reads the request argument.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.serialization.json.JsonObject

/**
 * targetPackages 검증 결과를 반환하기 위한 용도
 */
internal class TargetPackagesCheckLambda(
    private val owner: AppBridgeGroup,
) : suspend (AOBridgeRequest, JsonObject) -> Any? {
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject): Any? {
        val targetPackages = params.aoToValueString("targetPackages")
        val childResult = owner.isPassedTargetPackages.invoke(targetPackages)
        return childResult.aoToSingleBridgeResult("isPassedTargetPackages")
    }
}
