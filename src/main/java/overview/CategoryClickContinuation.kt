/*
 * Binds a logged category to its click handler as a no-argument suspend function that a caller can
 * invoke later.
 */
package overview

import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory
import com.meltatec.util.entity.logging.LoggableItem

internal class CategoryClickContinuation(
    private val onClick: (LoggableItem<OverviewCategory>) -> Unit,
    private val item: LoggableItem<OverviewCategory>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        onClick(item)
    }
}
