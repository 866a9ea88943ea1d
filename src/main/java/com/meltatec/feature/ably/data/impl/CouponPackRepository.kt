/*
 * Serves the cart repository contract from the option endpoints and sends coupon downloads to the
 * injected coupon store. Its only state is a set of option snos that setCartItems fills and
 * syncItems drains, so snos registered before a sync are left out of that sync's request.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.OptionAPI
import com.meltatec.feature.ably.domain.dto.option.OptionCouponInfo
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.feature.ably.domain.dto.ChosenOption
import network.ApiProvider
import app.repository.CartRepository
import app.repository.CartRepository2

class CouponPackRepository(
    private val api: ApiProvider,
    /** The coupon store ([CouponDataSource]) whose batch download also saves the issued coupons. */
    private val couponRepository: CartRepository,
) : CartRepository2, ApiProvider by api {
    internal val optionApi = api.createService(OptionAPI::class.java)
    /**
     * Being a set, registering the same sno twice still skips only one matching item per sync.
     */
    private val excludedSnos = LinkedHashSet<Long>()

    override suspend fun fetchOrders(
        goodsSno: Long,
        depth: Int?,
        prevSelectedOrderOptionSno: Long?
    ) = api.execute {
        optionApi.getOption(goodsSno, depth, prevSelectedOrderOptionSno).optionComponents
    }

    /**
     * Adds to the skip set rather than replacing it, so snos from several calls accumulate until
     * syncItems consumes them.
     */
    override fun setCartItems(snoList: ArrayList<Long>) {
        excludedSnos.addAll(snoList)
    }

    override suspend fun deleteItem(itemId: Long) = api.execute {
        BriefLoader(this, itemId).load()
    }

    override suspend fun addToCart(optionSno: Long) {
        api.execute {
            applyRestockNotification(optionSno)
        }
    }

    override suspend fun updateOptions(
        goodsSno: Long,
        couponSno: Long?,
        selectedOptions: List<Any>
    ) = optionApi.getOptionDiscountPricing(
        goodsSno,
        mapOf(
            "options" to selectedOptions,
            "fixed_coupon_sno" to couponSno
        ).toRequestBody()
    )

    override suspend fun syncItems(
        sourceId: Long,
        items: List<ChosenOption>
    ) = run {
        // An option whose sno was registered through setCartItems is skipped once.
        val filtered = ArrayList<ChosenOption>().apply {
            items.forEach { chosenOption ->
                val isExcluded = excludedSnos.contains(chosenOption.option.sno)
                // The sno is removed on every match, so with skip set {5} and items with snos 5,
                // 7, 5, only 7 and the second 5 are sent.
                excludedSnos.remove(chosenOption.option.sno)
                if (!isExcluded) {
                    add(chosenOption)
                }
            }
        }

        // The body lists each kept option as its sno with its ea count under the stock key.
        optionApi.getPurchasableOptions(
            sourceId,
            mapOf("goods_options" to filtered.map {
                mapOf(
                    "sno" to it.option.sno,
                    "stock" to it.ea
                )
            }).toRequestBody()
        ).toEntity()
    }

    /** The coupons by number through [couponRepository] (coupons/batch_redeem, saved as issued): the redeemed ones, or the failure. */
    override suspend fun downloadCouponBulk(
        goodsSno: Long,
        coupons: List<LoggableItem<OptionCouponInfo>>
    ) = runCatching {
        // runCatching returns any exception from the coupon store as a failed Result instead of
        // throwing it.
        couponRepository.removeCartItems(coupons.map { it.item.sno })
    }

    override suspend fun clearCart(sno: Long) = optionApi.getBeautyRecommendedOption(
        sno
    )?.optionComponent
}
