package verification

/**
 * The email verification issue step's state: the member's email as [maskedEmailId] (its local
 * part, masked until the member reveals it) and [domain], the [verifiedPhone] that can reveal it,
 * and whether it is still masked.
 */
data class EmailVerificationUiState(
    val maskedEmailId: String,
    val domain: String,
    val verifiedPhone: String?,
    val isMasked: Boolean,
)
