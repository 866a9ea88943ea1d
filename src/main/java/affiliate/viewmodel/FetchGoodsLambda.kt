/*
 * Callable wrapper that runs the owner's syncAfter for the target goods serial number.
 */
package affiliate.viewmodel

internal class FetchGoodsLambda2 (
    private val owner: GoodsShareViewModel,
) {
    suspend operator fun invoke() =
        owner.affiliateRepository.syncAfter(owner.goodsDetailDom.targetParams.goodsSno)
}
