package co.vellezo.offerwall.core.data.repo

/** Sends the user's agreement to the terms. */
interface AgreementRepository {
    suspend fun requestAgreement(): Result<Unit>
}
