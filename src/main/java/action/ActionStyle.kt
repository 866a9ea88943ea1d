package action

import app.intent.action.IntentAction

/**
 * The sheets and dialogs that a DialogEvent.ComponentActionSkinInfo can open; the activity's
 * FragmentFactory (app.deeplink2.BottomSheetFactory) builds the fragment for each.
 */
enum class ActionStyle : IntentAction {
    SIMPLE,
    FOLDER_NAME,
    FOLDER_CHOOSE,
    MARKET_RANKING_FILTER,
    MAIN_POPUP,
    FILTER_SINGLE,
    GOODS_SHARE,
    SHARE,
    RECOMMEND_GOODS,
    GOODS_FEEDBACK,
    COUPON,
    Text,
    ATTACH_PHOTO,
    PHOTO_ACCESS_MANAGE,
    BUY_OPTION,
    GIFT_OPTION,
    BOTTOM_PICKER,
    SORTING_FILTER,
    EMOJI,
    TERMS_AGREEMENT,
    CREATE_NEW_ACCOUNT,
    OCCUPYING_MOBILE,
    AWARDS,
    SELECTABLE_SKIN_INFO,
    INPUT_NON_ENTRY_MARKET,
    CHOICE_COUPON,
    Tertiary,
    Ghost,
    Outline,
    Secondary,
    Primary,
}
