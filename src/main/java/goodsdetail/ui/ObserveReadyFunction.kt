/*
 * Callback that, given a flag, launches ButtonLogSender in the nudge state's scope with the
 * current basic, detail and standard goods snapshots.
 */
package goodsdetail.ui

import affiliate.viewmodel.ButtonLogSender
import affiliate.viewmodel.GoodsDetailNudgeState
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import kotlinx.coroutines.launch

class ObserveReadyFunction(private val receiver: GoodsDetailNudgeState) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        val dom = receiver.dom
        // If any of the three flows is still null, the call does nothing, so the flag is lost.
        val basic: GoodsBasic = dom.basic.flow.value ?: return
        val detail: GoodsDetail = dom.detail.flow.value ?: return
        val standard: GoodsStandard = dom.standard.flow.value ?: return
        receiver.scope.launch(block = ButtonLogSender(basic, detail, receiver, standard, isOn, null))
    }
}
