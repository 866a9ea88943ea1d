/*
 * Closed set of list entry kinds: objects are singletons, while data classes carry titles.
 */
package com.meltatec.feature.ably.domain.dto

sealed class Holder {
    data object Divider : Holder()
    data class Title(val title: String? = null) : Holder()
    data object TitleClosedEvents : Holder() // 종료된 기획전
    /**
     * couponsCount is nullable.
     */
    data class CouponTitle(val title: String, val couponsCount: Int?) : Holder()
    data object LoadMore: Holder()
}
