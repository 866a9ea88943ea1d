/*
 * Public result that always carries a card number and sometimes an expiry date.
 */
package card.scan

data class CardScanResult(
    val cardNumber: String,
    val expiryDate: String?,
)
