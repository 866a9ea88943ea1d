/*
 * Pairs a card number with an expiry date, and either may be missing.
 */
package card.scan

internal data class CardScanCandidate(
    val cardNumber: String?,
    val expiryDate: String?,
)
