package app.filter.sync

/**
 * The step of the story viewer's "my goods" sheet: the tagged goods list, adding goods, selecting
 * tagged goods, or deleting them.
 */
enum class GoodsAction {
    LIST,
    ADD,
    SELECT,
    DELETE,
}
