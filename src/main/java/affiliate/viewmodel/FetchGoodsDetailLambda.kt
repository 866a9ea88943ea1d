/*
 * Callable wrapper that syncs the owner's affiliate data for the target goods id.
 */
package affiliate.viewmodel

internal class FetchGoodsDetailLambda2 (
    private val owner: GoodsDetailLoader,
) {
    suspend operator fun invoke() =
        owner.affiliateRepository.fetchSync(owner.goodsDetailDom.targetParams.goodsId)
}
