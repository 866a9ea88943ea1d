/*
 * Describes one discount row; groupType plus itemKey identify it in calculation results.
 */
package goodsdetail.discount

import com.meltatec.util.entity.logging.Logging

data class GoodsDetailDiscountComponent<out T : Any>(
    val groupType: String,
    val itemKey: String,
    val title: String,
    val amount: Long,
    val logging: Logging,
    val detail: T,
)
