package app.filter.sync

/** The sheet the story viewer shows over its pages: the member's own goods, an action's result, or the shown story's tagged goods. */
enum class BroadcastTab {
    MY_GOODS,
    ACTION_RESULT,
    TAGGED_GOODS,
}
