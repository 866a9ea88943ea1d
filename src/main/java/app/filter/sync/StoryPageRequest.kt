/*
 * Pairs a profile number with an optional set of story numbers.
 */
package app.filter.sync

data class StoryPageRequest(
    val profileSno: Long,
    val storySnos: Set<Long>?,
)
