/*
 * Callable wrapper that stores the given string value for the owner's target goods serial number.
 */
package affiliate.viewmodel

internal class SaveValueLambda (
    private val owner: GoodsShareViewModel,
    private val value: String,
) {
    suspend operator fun invoke() {
        owner.affiliateRepository.updateSync(owner.goodsDetailDom.targetParams.goodsSno, value)
    }
}
