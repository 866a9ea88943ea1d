/*
 * Returns a flow builder block that emits the child ad found for adId each time it is collected.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.FindChildAdData
import kotlinx.coroutines.flow.FlowCollector

internal fun ChildAdCollector(
    owner: LogicServiceAdapter,
    adId: Int,
): suspend FlowCollector<FindChildAdData>.() -> Unit = {
    emit(owner.adApi.findChildAd(adId))
}
