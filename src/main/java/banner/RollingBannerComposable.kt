package banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import app.assembly.BannerType
import app.compose.lifecycle.LifecycleEventEffect
import app.compose.state.rememberRetainedHolderProvider
import bannerlist.RollingBannerList
import app.banner.ShortBanner
import bannerlist.rollingBannerListSlideQueue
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
                // Resume and pause only toggle the controller, while the stop callback below calls
                // onCleared instead, so stopping the screen tears the controller down.
                Lifecycle.Event.ON_RESUME -> controller.onResume()
                Lifecycle.Event.ON_PAUSE -> controller.onPause()
                else -> Unit
            }
        },
        onStop = { controller.onCleared() },
    )

    // Created once and handed to both list layouts, so either branch uses the same retained
    // provider across recompositions.
    val holderProvider = rememberRetainedHolderProvider()

    // 컨트롤러 상태 구독
    val data = controller.bannerBody
    val visibilityState = controller.visibilityState
    val banners = controller.banners
    // With no banner body yet, the view type falls back to DEFAULT, so the standard rolling list
    // is shown until data arrives.
    val viewType = data?.viewType ?: BannerBody.ViewType.DEFAULT

    when {
        // This banner type is checked before any view type, so it overrides the body's layout
        // choice.
        type == BannerType.TodayShortBanner ->
            if (banners.isNotEmpty()) {
                // Only the first banner is shown, and nothing is drawn when the list is empty.
                ShortBanner(
                    banner = banners[0],
                    bannerAspectRatio = data?.ratio?.toFloat() ?: 1f,
                    finishedAt = data?.finishedAt?.time,
                    isFocused = controller.focusState.value,
                    onItemClick = { item ->
                        controller.onSlotClick(type, item)
                    },
                    modifier = modifier,
                )
            }

        // A null body or ratio gives an aspect ratio of 1f, and with no deeplink the "more" action
        // is null.
        viewType == BannerBody.ViewType.DEFAULT ->
            RollingBannerList(
                banners = controller.banners,
                bannerAspectRatio = data?.ratio?.toFloat() ?: 1f,
                isVisible = visibilityState.value,
                onMoreClicked =
                    data?.deeplink?.let { deeplink ->
                        { controller.onDeeplinkClick(deeplink) }
                    },
                onSlotItemClick = { slot ->
                    controller.onSlotClick(type, slot)
                },
                onBannerDisplay = { index ->
                    controller.onItemDisplay(index)
                },
                holderProvider = holderProvider,
                modifier = modifier,
                onSlotItemSlotViewLog = { slot, index ->
                    controller.onSlotView(slot, index)
                },
            )

        // Takes the same callbacks as the DEFAULT branch; only the layout differs. Any other view
        // type draws nothing.
        viewType == BannerBody.ViewType.SLIDE_QUEUE ->
            rollingBannerListSlideQueue(
                banners = controller.banners,
                bannerAspectRatio = data?.ratio?.toFloat() ?: 1f,
                visibility = visibilityState.value,
                onMoreClicked =
                    data?.deeplink?.let { deeplink ->
                        { controller.onDeeplinkClick(deeplink) }
                    },
                onSlotItemClick = { slot ->
                    controller.onSlotClick(type, slot)
                },
                onBannerDisplay = { index ->
                    controller.onItemDisplay(index)
                },
                holderProvider = holderProvider,
                modifier = modifier,
                onSlotItemSlotViewLog = { slot, index ->
                    controller.onSlotView(slot, index)
                },
            )

        else -> {
            // 지원하지 않는 형식
        }
    }
}
