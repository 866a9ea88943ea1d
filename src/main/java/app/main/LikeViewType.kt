package app.main

/** The pages of the like tab, as LAST_ACCESS_FOLDER_VIEW_TYPE stores the last one visited (by name). */
enum class LikeViewType {
    GOODS,
    FOLDER,
    MARKET,
    OUTFIT,
}
