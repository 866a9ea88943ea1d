package config

/**
 * The app's remote config keys. The remote name of each is the entry's name in lower case; each
 * holds the value used while the remote config has none: features off, texts and lists empty, no
 * limit.
 */
enum class ConfigKey(val defaultValue: Any) {
    IMAGE_ANONYMOUS_DIALOG(""),
    RATIO_ANONYMOUS_DIALOG(0.0),
    LIMIT_LIKES_COUNT_FOR_ANONYMOUS_MEMBER(Int.MAX_VALUE),
    ALLOW_ON_WEBVIEW_DOMAIN_LIST("[]"),
    BLOCK_ON_WEBVIEW_DOMAIN_LIST("[]"),
    DYNAMIC_ICON(""),
    IS_LIVE_SCHEDULED(false),
    IS_SPEED_AUCTION_HOME_PREVIEW_ENABLED(false),
    SORTING_TYPE_IN_LIKE("[]"),
    AI_FITTING_ROOMS_ZZIM(""),
}
