package app.filter.sync

/** The sheet the story viewer shows over its pages: the member's own goods, or an action's result. */
enum class BroadcastTab {
    MY_GOODS,
    ACTION_RESULT,
}
