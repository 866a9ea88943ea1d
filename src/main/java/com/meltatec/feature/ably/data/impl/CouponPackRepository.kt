package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.OptionAPI
import com.meltatec.feature.ably.domain.dto.ChosenOption
import network.ApiProvider
import app.repository.CartRepository2

class CouponPackRepository(
    private val api: ApiProvider
) : CartRepository2, ApiProvider by api {
    internal val optionApi = api.createService(OptionAPI::class.java)
    /**
     * A set, so registering the same sno twice still excludes it only once.
     */
    private val excludedSnos = LinkedHashSet<Long>()

    override suspend fun fetchOrders(
        optionsSourceId: Long,
        categoryId: Int?,
        sourceId: Long?
    ) = api.execute(
        PurchasableOptionsRequest(this, optionsSourceId, categoryId, sourceId)
    )

    override fun setCartItems(snoList: ArrayList<Long>) {
        excludedSnos.addAll(snoList)
    }

    override suspend fun deleteItem(itemId: Long) = api.execute(
        BaseSheetFragment(this, itemId)
    )

    override suspend fun addToCart(quantity: Long) {
        api.execute(
            OptionDataRequest(this, quantity)
        )
    }

    override suspend fun updateOptions(
        baseOptionId: Long,
        fixedCouponId: Long?,
        options: List<Any>
    ) = optionApi.getOptionDiscountPricing(
        baseOptionId,
        mapOf(
            "options" to options,
            "fixed_coupon_sno" to fixedCouponId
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
                // The sno is removed whether or not it matched, so exclusion is spent on the first
                // matching item. A second item with that sno in the same list is kept.
                excludedSnos.remove(chosenOption.option.sno)
                if (!isExcluded) {
                    add(chosenOption)
                }
            }
        }

        // The request is still sent when every item was filtered out, with an empty
        // "goods_options" list.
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

    override suspend fun clearCart(sno: Long) = optionApi.getBeautyRecommendedOption(
        sno
    ).optionComponent
}
