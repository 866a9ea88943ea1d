/*
 * Wraps a single storySno value as an immutable result.
 */
package story

data class UploadedStoryResult(
    val storySno: Long,
)
