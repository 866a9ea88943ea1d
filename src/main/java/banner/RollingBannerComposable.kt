/*
 * Renders a rolling banner from a controller, picking a short banner, a rolling list or a
 * slide-queue list from the banner type and the body's view type. A lifecycle effect writes the
 * controller's visibility and focus flows. The composable collects those flows back as state to
 * enable, loop or settle the banners. Clicks, displays and page changes are reported back to the
 * controller.
 */
package banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import app.assembly.BannerType
import app.compose.lifecycle.LifecycleEventEffect
import androidx.compose.runtime.collectAsState
import app.compose.state.rememberDisplayTracker
import app.banner.RollingBannerList
import app.banner.ShortBanner
import app.banner.RollingBannerListSlideQueue
import com.meltatec.feature.ably.domain.dto.component.body.BannerBody
import app.coupon.state2.RollingBannerController

/**
 * 롤링 배너 Composable
 * - 배너 타입과 뷰 타입에 따라 레이아웃 선택
 * - 수명주기 이벤트를 컨트롤러에 전달
 */
@Composable
fun RollingBannerListAtomicLayout(
    controller: RollingBannerController,
    type: BannerType,
    modifier: Modifier = Modifier,
) {
    // Resume/Pause 이벤트를 컨트롤러에 전달
    LifecycleEventEffect(
        onEvent = { event ->
            when (event) {
                // Resume marks the banner visible and focused, and pause clears both. While
                // paused, the lists' enabled and loop flags and the short banner's settled flag
                // are therefore false.
                Lifecycle.Event.ON_RESUME -> {
                    controller.visibilityState.value = true
                    controller.focusState.value = true
                }
                Lifecycle.Event.ON_PAUSE -> {
                    controller.visibilityState.value = false
                    controller.focusState.value = false
                }
                else -> Unit
            }
        },
    )

    // A single tracker is remembered across recompositions and passed as displayState to whichever
    // list branch renders.
    val holderProvider = rememberDisplayTracker()

    // 컨트롤러 상태 구독
    val data = controller.bannerBody
    // Collecting these flows makes recomposition follow the values that the lifecycle effect
    // writes.
    val visibilityState = controller.visibilityState.collectAsState()
    val focusState = controller.focusState.collectAsState()
    val banners = controller.banners
    // A null body falls back to the default view type, so it still reaches the rolling list unless
    // the type is the short banner.
    val viewType = data?.viewType ?: BannerBody.ViewType.DEFAULT

    // Branches are tested in order, so the short-banner type wins over any view type.
    when {
        type == BannerType.TodayShortBanner ->
            if (banners.isNotEmpty()) {
                // Only the first banner is shown. A missing ratio becomes 1, and a missing finish
                // time passes null as the end.
                ShortBanner(
                    item = banners[0],
                    aspectRatio = data?.ratio?.toFloat() ?: 1f,
                    endAtMillis = data?.finishedAt?.time,
                    isCarouselSettled = focusState.value,
                    onClickBanner = { item ->
                        controller.onBannerClick(type, item)
                    },
                    modifier = modifier,
                )
            }

        // The more button exists only when the body has a deeplink, because let yields null
        // otherwise. The list is enabled only while visible.
        viewType == BannerBody.ViewType.DEFAULT ->
            RollingBannerList(
                itemList = controller.banners,
                weight = data?.ratio?.toFloat() ?: 1f,
                enabled = visibilityState.value,
                onMoreClick =
                    data?.deeplink?.let { deeplink ->
                        { controller.onBannerAllClick(deeplink) }
                    },
                onClickBanner = { slot ->
                    controller.onBannerClick(type, slot)
                },
                onDisplay = { banner ->
                    controller.onBannerDisplay(banner)
                },
                displayState = holderProvider,
                modifier = modifier,
                content = { page, isActive ->
                    controller.updateTopBar(page, isActive)
                },
            )

        // This is wired like the default list, except that visibility turns looping on and off and
        // page changes arrive through onEvent.
        viewType == BannerBody.ViewType.SLIDE_QUEUE ->
            RollingBannerListSlideQueue(
                itemList = controller.banners,
                aspectRatio = data?.ratio?.toFloat() ?: 1f,
                loop = visibilityState.value,
                onMoreClick =
                    data?.deeplink?.let { deeplink ->
                        { controller.onBannerAllClick(deeplink) }
                    },
                onClickBanner = { slot ->
                    controller.onBannerClick(type, slot)
                },
                onDisplay = { banner ->
                    controller.onBannerDisplay(banner)
                },
                displayState = holderProvider,
                modifier = modifier,
                onEvent = { page, isActive ->
                    controller.updateTopBar(page, isActive)
                },
            )

        else -> {
            // 지원하지 않는 형식
        }
    }
}
