/*
 * Defines a closed set of row kinds, so a when over Holder can be exhaustive; only Title and
 * CouponTitle carry data, and the rest are singletons.
 */
package com.garlatec.android.domain.dto

sealed class Holder {
    data class Title(val title: String? = null) : Holder()

    object TitleClosedEvents : Holder()

    object Divider : Holder() {
        const val THICK = 0
    }

    data class CouponTitle(
        val title: String,
        val couponsCount: Int?
    ) : Holder()

    object TermsOfService : Holder()

    object LoadMore : Holder()

    object Padding : Holder()
}
