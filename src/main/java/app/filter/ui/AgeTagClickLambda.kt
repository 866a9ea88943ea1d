package app.filter.ui

import com.meltatec.feature.ably.domain.dto.AgeTag

// Lambda wrapper for age tag click
class AgeTagClickLambda(
    private val onAgeTagClick: (AgeTag) -> Unit,
    private val tag: AgeTag
) : suspend () -> Unit {

    /**
     * Passes the tag captured at construction, not one looked up at click time.
     */
    override suspend fun invoke() {
        onAgeTagClick(tag)
    }
}
