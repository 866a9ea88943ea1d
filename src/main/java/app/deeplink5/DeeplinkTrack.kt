package app.deeplink5

import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType

/**
 * The deep links a main screen takes. BaseActivity hands a link to the screens as a fragment
 * result under the link type's name: a screen handles its [types] itself (onDeepLinkWithFlag);
 * [extraTypes] go to its onDeepLink and on to its child fragments.
 */
enum class DeeplinkTrack(
    val types: Set<DeepLinkType> = emptySet(),
    val extraTypes: Set<DeepLinkType> = emptySet(),
) {
    // The home screen picks the tab named by tab_id and passes the link on to its tabs.
    MAIN_HOME(extraTypes = setOf(DeepLinkType.HOME_TAB)),

    // A home tab (TodayFragment).
    MAIN_HOME_TAB(types = setOf(DeepLinkType.HOME_TAB)),
    MAIN_RANKING,
    MAIN_RANKING_GOODS,
    MAIN_REACT_NATIVE_TAB,
    RANKING_MARKET,
    ;

    val handledTypes: Set<DeepLinkType>
        get() = types

    val forwardedTypes: Set<DeepLinkType>
        get() = extraTypes

    val additionalTypes: Set<DeepLinkType>
        get() = extraTypes
}
