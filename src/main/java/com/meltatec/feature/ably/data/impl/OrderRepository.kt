package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.OrderAPI
import com.meltatec.feature.ably.data.dao.order.RequestPostProductCheckout
import com.meltatec.feature.ably.domain.dto.OrderItem
import com.meltatec.feature.ably.domain.dto.option.CheckoutOption
import com.meltatec.feature.ably.domain.entity.checkout.Checkout
import network.ApiProvider
import app.repository.OrderSelectionSource
import storage.datastore.DataStorePreferences

/**
 * Provides the order selection and checkout implementation by composing API access with preference-backed state.
 */
class OrderRepository(
    private val api: ApiProvider,
    private val preferences: DataStorePreferences
) : OrderSelectionSource, com.meltatec.feature.ably.domain.repository.OrderRepository, ApiProvider by api {

    /** Retrofit API for product checkout. */
    private val orderApi = createApi(OrderAPI::class.java)

    /** Whether mock data usage is switched on. */
    private var isUsingMockup: Boolean = false

    /**
     * Switches mock data usage on or off.
     *
     * @param isOn `true` to use mockup providers; `false` for live data.
     */
    override fun setMockupOption(isOn: Boolean) {
        isUsingMockup = isOn
    }

    override suspend fun submitOrder() {
        preferences.edit { }
    }

    /**
     * Posts a product checkout request for the given products.
     *
     * @param productNo Product numbers to check out.
     * @param itemType Detailed product type.
     * @param checkedOptions Optional list of selected option IDs to include.
     * @param awardGroup Flag sent with the checkout request.
     */
    override suspend fun fetchItems(
        productNo: ArrayList<CheckoutOption>,
        itemType: OrderItem.Type,
        checkedOptions: List<Long>?,
        awardGroup: Boolean
    ): Checkout {
        // The enum goes out as its code, and a null checkedOptions stays null in optionCodeList
        // instead of becoming an empty list.
        val request = RequestPostProductCheckout(
            goodsOptions = productNo,
            orderType = itemType.code,
            couponSnos = checkedOptions,
            fromAblypayBenefit = awardGroup
        )
        // Nothing is caught here, so any exception from the call reaches the caller; the response
        // is returned unchanged.
        return orderApi.postProductCheckout(request)
    }

    /** The order's information with the request's coupon applied (orders/information). */
    override suspend fun applyCoupon(orderInfoRequest: com.meltatec.feature.ably.domain.dto.order.OrderInfoRequest) =
        orderApi.getOrderInfo(orderInfoRequest.toRequestMap()).toEntity()

    /**
     * Indicates whether mock data usage is currently active.
     */
    override fun isUsingMockup(): Boolean = isUsingMockup
}
