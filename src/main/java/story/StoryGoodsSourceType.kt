package story

/**
 * Where a story's tagged goods came from (the server's sourceType). Only the sources the app
 * tells apart are listed; any other value reads as null.
 */
enum class StoryGoodsSourceType {
    AI_EXTRACTION,
    ADMIN,
}
