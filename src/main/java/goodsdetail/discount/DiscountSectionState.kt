/*
 * Declares the discount section contract: a state flow holding sale price, discount rate,
 * expansion and optional top nudging, plus an expand toggle.
 */
package goodsdetail.discount

import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscount
import kotlinx.coroutines.flow.StateFlow

/**
 * Section state for discount info, including its nudging
 */
interface DiscountSectionState {
    val uiStateFlow: StateFlow<UiState>

    fun toggleExpanded()

    data class UiState(
        val salePrice: Long,
        val isExpanded: Boolean,
        val nudging: GoodsDetailDiscount.TopNudging?,
        val saleDiscountRate: Int,
    )
}
