/*
 * Returns a flow builder block that, when collected, emits one ad detail fetched from the owner's
 * AdApi.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.AdDetailData
import kotlinx.coroutines.flow.FlowCollector

internal fun AdDetailEmitter(
    owner: LogicServiceAdapter,
    position: Int,
    campaign: String,
    category: String,
): suspend FlowCollector<AdDetailData>.() -> Unit = {
    emit(owner.adApi.fetchAdDetail(position, campaign, category))
}
