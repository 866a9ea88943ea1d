/*
 * Sends a postback for a click key on the injected dispatcher and reports the outcome as a Result.
 * Success also emits Unit on a shared flow for observers, and server errors are converted before
 * being rethrown.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.request.PostbackRequestData
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

internal class PostbackRepositoryImpl(
    private val postbackRemoteDataSource: PostbackRemoteDataSource,
    private val coroutineDispatcher: CoroutineDispatcher,
) : PostbackRepository {

    /**
     * With no replay and no buffer, emit suspends until current collectors take the value, and the
     * value is dropped if there are none.
     */
    private val completedFlow = MutableSharedFlow<Unit>()
    override val postbackCompleted: SharedFlow<Unit> = completedFlow

    override suspend fun postback(clickKey: String): Result<Unit> {
        return runCatching {
            withContext(coroutineDispatcher) {
                val postbackRequestData = PostbackRequestData(clickKey)
                (postbackRemoteDataSource as PostbackRemoteDataSourceImpl).sendPostback(postbackRequestData)
                // Reached only when the send returns without throwing, so a failure never signals
                // completion.
                completedFlow.emit(Unit)
            }
        }.recoverCatching { t ->
            throw if (t is ServerErrorException) {
                t.toVellezoException()
            } else {
                t
            }
        }
    }
}
