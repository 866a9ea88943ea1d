/*
 * Reads, deletes and writes the screen description stored under one fixed key as a
 * CacheScreenDescription row. The three step methods call those operations in turn.
 */
package app.cache.dao

import app.cache3.CacheScreenDescription
import app.config.source.CoroutineTaskRunner
import com.meltatec.feature.ably.domain.dto.ScreenDescription

abstract class ScreenDescriptionRepository : CoroutineTaskRunner {

    abstract suspend fun queryScreenDescription(descKey: String): CacheScreenDescription?

    abstract suspend fun deleteScreenDescriptions()

    abstract suspend fun insertScreenDescription(data: CacheScreenDescription)

    suspend fun fetchScreenDescription(descKey: String) =
        queryScreenDescription(descKey)?.let {
            ScreenDescription(
                key = it.descriptionKey,
                value = it.stringVal ?: it.intVal ?: it.boolVal,
                isPrev = it.isPrev,
            )
        }

    override suspend fun runFirstStep(): ScreenDescription? {
        return fetchScreenDescription(
            descKey = "HEADLINE_TOGGLE_1LINE_IS_ON",
        )
    }

    override suspend fun runSecondStep() {
        deleteScreenDescriptions()
    }

    override suspend fun runWithResult(newDesc: Any?) {
        // The safe casts leave at most one of the three non-null. A null or any other type, such
        // as a Long, stores a row with all three columns null.
        val stringValue = newDesc as? String
        val int = newDesc as? Int
        val boolean = newDesc as? Boolean
        insertScreenDescription(
            CacheScreenDescription(
                descriptionKey = "HEADLINE_TOGGLE_1LINE_IS_ON",
                stringVal = stringValue,
                intVal = int,
                boolVal = boolean,
                isPrev = false,
            ),
        )
    }
}
