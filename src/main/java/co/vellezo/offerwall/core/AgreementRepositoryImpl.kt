/*
 * Submits an agreement tagged with the current session's request ID on the given dispatcher, and
 * reports the outcome as a Result instead of throwing.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.request.AgreementRequestData
import co.vellezo.offerwall.core.data.repo.AgreementRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AgreementRepositoryImpl(
    private val agreementRemoteDataSource: AgreementRemoteDataSource,
    private val sessionRepository: SessionRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AgreementRepository {
    override suspend fun requestAgreement(): Result<Unit> {
        return try {
            withContext(coroutineDispatcher) {
                // The request ID is read when the block runs, so it is the session value at
                // submission time.
                val data = AgreementRequestData(requestId = sessionRepository.requestId)
                agreementRemoteDataSource.submitAgreement(data)
                Unit
            }
            // Reached only when the submission returns normally; any Throwable from the block,
            // cancellation included, becomes a failure instead.
            Result.success(Unit)
        } catch (e: Throwable) {
            // Wrapped errors are reported by their unwrapped form
            Result.failure(if (e is ServerErrorException) e.toVellezoException() else e)
        }
    }
}
