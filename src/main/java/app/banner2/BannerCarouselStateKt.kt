/*
 * Builds the carousel state from its banners, optional logged body and screen context, returning
 * it typed as the interface so callers see only BannerCarouselState members.
 */
package app.banner2

import screen.ScreenContext
import app.coupon.state2.ClickableItem
import com.meltatec.feature.ably.domain.entity.event.BannerCarouselBody
import com.meltatec.util.entity.logging.LoggableItem

/**
 * 배너 캐러셀 상태 생성 함수
 */
fun createBannerCarouselState(
    bannerList: ArrayList<ClickableItem>,
    bannerBody: LoggableItem<BannerCarouselBody>?,
    screenContext: ScreenContext,
): BannerCarouselState {
    return BannerCarouselStateImpl(
        bannerList = bannerList,
        bannerBody = bannerBody,
        screenContext = screenContext,
    )
}
