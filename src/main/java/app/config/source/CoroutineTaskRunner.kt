package app.config.source

import com.meltatec.feature.ably.domain.dto.ScreenDescription

/**
 * The stored screen description: all three entry points suspend; runWithResult accepts null.
 */
interface CoroutineTaskRunner {
    /** The stored description, or null when none is stored. */
    suspend fun runFirstStep(): ScreenDescription?

    /** Deletes the stored descriptions. */
    suspend fun runSecondStep()

    /** Stores newDesc as the description's value. */
    suspend fun runWithResult(newDesc: Any?)
}
