package app.analytics5

import analytics3.AbstractTracker

/**
 * 분석 툴에게 로그를 전달하기 위한 트래커의 역할을 한다.
 */
abstract class AnalyticsTracker : AbstractTracker<AnalyticsUser>() {
    /**
     * 구매이벤트를 포맷에 맞추어 로깅
     *
     * @param price 주문 상품 가격
     * @param goodsList 주문 상품 리스트
     */
    abstract fun logPurchase2(price: Long, goodsList: String)
}
