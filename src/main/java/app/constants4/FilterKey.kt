package app.constants4

/** The kinds of rows of the filter screen's list: a group's header, then one row per filter entity type. */
enum class FilterKey {
    TITLE,
    SINGLE,
    SINGLE_TREE,
    MULTI_IMAGE,
    MULTI_FLOW,
    SLIDE,
    IMAGE_TOGGLE,
}
