package app.auth.repository

internal class UnregisterLambda(
    private val repository: SignInRepository,
    private val reasonCode: Int?,
    private val reason: String,
) {
    suspend operator fun invoke() {
        // reasonCode may be null and is still put in the map under reason_code.
        repository.tokenApi.unregister(
            repository.toRequestBody(
                mapOf(
                    "reason_code" to reasonCode,
                    "reason" to reason
                )
            )
        )
    }
}
