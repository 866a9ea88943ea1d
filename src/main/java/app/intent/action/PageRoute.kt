package app.intent.action

/**
 * The React Native screens a native route can open (IntentAction.React): the entry's name is the
 * screen name handed to the React Native app.
 */
enum class PageRoute {
    Screens,
    Setting,
    MyInfo,
    AddressList,
    AlarmSetting,
    Laboratory,
    MarketHome,
    RecentlyViewedGoods,
    MyPersonalization,
    SearchHelper,
    GoodsDetail,
    CalvaNoStoryViewer,
}
