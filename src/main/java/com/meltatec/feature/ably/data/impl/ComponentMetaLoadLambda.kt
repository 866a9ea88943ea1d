/*
 * Fetches a screen's meta through the repository's screen API and converts the response into the
 * domain ComponentMeta in one pass. The single suspend call is the only I/O, and everything after
 * it is pure field mapping with no shared state. Each optional section of the response becomes
 * either a domain object or null. The floating filter toggle is all-or-nothing: a missing required
 * value drops the whole toggle, not just that field.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.ImageInfo
import com.meltatec.feature.ably.domain.dto.component.ComponentMeta
import com.meltatec.feature.ably.domain.dto.component.meta.AppendCouponCondition
import com.meltatec.feature.ably.domain.dto.component.meta.BottomNoticeBar
import com.meltatec.feature.ably.domain.dto.component.meta.BottomNoticeBarIcon
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import com.meltatec.feature.ably.domain.dto.component.meta.DropdownNavigator
import com.meltatec.feature.ably.domain.dto.component.meta.ExpandableInfoHeader
import com.meltatec.feature.ably.domain.dto.component.meta.FloatingFilterToggle
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItem
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItemType
import com.meltatec.feature.ably.domain.dto.component.meta.RefreshTypo
import com.meltatec.feature.ably.domain.dto.component.meta.ScreenBanner
import component.convert.NullSkippingMap

/**
 * Loads the screen meta and maps the response to a [ComponentMeta].
 * The floating filter toggle is dropped unless all of its required fields are
 * present and the promotion image has a positive width and height.
 */
internal suspend fun loadComponentMeta(
    repository: ComponentRepository,
    screenId: String,
    screenPath: String?,
    queryMap: LinkedHashMap<String, Any?>,
): ComponentMeta {
    // The query map is passed wrapped in NullSkippingMap rather than as the raw LinkedHashMap,
    // while screenId and screenPath go through unchanged.
    val response = repository.screenApi.screenMeta(
        screenId,
        screenPath,
        NullSkippingMap(queryMap),
    )
    // response.screen is read without a null check, so every call yields a ComponentScreen; only
    // its nested sections can be absent.
    return ComponentMeta(
        screen = response.screen.let { screen ->
            ComponentScreen(
                screenName = screen.name,
                isFullscreen = screen.isFullscreen,
                skeletonType = screen.skeletonType,
                opaqueThresholdRatio = screen.opaqueThresholdRatio,
                banner = screen.banner?.run {
                    // Banner fields are copied one to one, and a missing banner stays null.
                    ScreenBanner(
                        title = title,
                        image = image,
                        backgroundColor = backgroundColor,
                        deeplink = deeplink,
                    )
                },
                syroLixBanner = screen.syroLixBanner,
                dropdownNavigator = screen.dropdownNavigator?.run {
                    // The navigation bar mapping below matches each item's type string against
                    // NavigationBarItemType entry names exactly, so a string matching no entry
                    // keeps the item but gives it a null type.
                    DropdownNavigator(
                        selectedTitle = selectedTitle,
                        navigatorList = navigatorList,
                    )
                },
                navigationBarItemList = screen.navigationBarItemList?.map { navigationBarItem ->
                    NavigationBarItem(
                        type = NavigationBarItemType.entries.firstOrNull { it.name == navigationBarItem.type },
                        deeplink = navigationBarItem.deeplink,
                        clickEventName = navigationBarItem.clickEventName,
                        refetchData = navigationBarItem.refetchData,
                    )
                },
                refresh = screen.refresh?.run {
                    // Refresh text and color are copied as they are.
                    RefreshTypo(
                        title = title,
                        color = color,
                    )
                },
                bottomNoticeBar = screen.bottomNoticeBar?.run {
                    // The icon is dereferenced without a null check, so a present notice bar
                    // always gets a BottomNoticeBarIcon.
                    BottomNoticeBar(
                        icon = BottomNoticeBarIcon(
                            imageUrl = icon.imageUrl,
                            width = icon.width,
                            height = icon.height,
                        ),
                        text = text,
                    )
                },
                expandableInfoHeader = screen.expandableInfoHeader?.run {
                    // Missing descriptions become an empty list, so consumers never see null
                    // there, while a missing coupon condition stays null.
                    ExpandableInfoHeader(
                        nudgingText = nudgingText,
                        title = title,
                        descriptions = descriptions ?: emptyList(),
                        appendCouponCondition = appendCouponCondition?.run {
                            // Period flag and start and end values are copied without any
                            // conversion.
                            AppendCouponCondition(
                                isInAvailablePeriod = isInAvailablePeriod,
                                startedAt = startedAt,
                                finishedAt = finishedAt,
                            )
                        },
                        logging = logging,
                    )
                },
                floatingFilterToggle = screen.applicableFloatingFilterToggle?.run {
                    // Each return@run null leaves the whole run block, including from inside the
                    // nested let, so the toggle becomes null. For example, a promotion image with
                    // width 0.0 fails takeIf { it > 0.0 }, which drops the toggle. Tint colors and
                    // logging are optional.
                    FloatingFilterToggle(
                        queryName = queryName ?: return@run null,
                        queryValue = queryValue ?: return@run null,
                        promotionImage = promotionImage?.let { image ->
                                ImageInfo(
                                    url = image.imageUrl ?: return@run null,
                                    width = image.width?.takeIf { it > 0.0 } ?: return@run null,
                                    height = image.height?.takeIf { it > 0.0 } ?: return@run null,
                                )
                            } ?: return@run null,
                        backgroundImageUrl = backgroundImageUrl ?: return@run null,
                        text = text ?: return@run null,
                        onTintColor = onTintColor,
                        offTintColor = offTintColor,
                        logging = logging,
                    )
                },
            )
        },
    )
}
