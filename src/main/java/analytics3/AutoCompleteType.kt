package analytics3

/**
 * How a search keyword was chosen (typed, picked from a suggestion, recent or popular list, ...);
 * [value] is sent as the search events' SEARCH_TYPE.
 */
enum class AutoCompleteType {
    DIRECT,
    RECENT,
    POPULAR,
    RECOMMEND,
    BEAUTY_RECOMMEND,
    CATEGORY_KEYWORD,
    ASSOCIATED,
    ASSOCIATED_INLINE,
    SPELL_ORIGINAL,
    SPELL_SUGGESTION,
    AUTO_COMPLETE_SEARCH_KEYWORD,
    AUTO_COMPLETE_MARKET,
    AUTO_COMPLETE_OFFICIAL_MARKET,
    AUTO_COMPLETE_BRAND,
    AUTO_COMPLETE_CATEGORY,
    AUTO_COMPLETE_EVENT,
    AUTO_COMPLETE_LICENSED_IP,
    AUTO_COMPLETE_SERVICE,
    AUTO_COMPLETE_DEEPLINK,
    ETC;

    val value: String
        get() = name
}
