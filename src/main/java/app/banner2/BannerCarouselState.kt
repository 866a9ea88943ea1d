package app.banner2

import app.coupon.state2.ClickableItem
import androidx.compose.foundation.lazy.LazyListState

/**
 * State a banner carousel UI reads, plus its click handler.
 */
interface BannerCarouselState {
    // 페이저 상태
    val pagerState: LazyListState

    // 배너 리스트
    val bannerList: List<ClickableItem>

    // 배너 비율
    val aspectRatio: Float

    // 배너 클릭 처리
    fun onBannerClick()
}
