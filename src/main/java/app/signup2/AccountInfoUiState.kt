/*
 * Holds the channels and email for the account-info UI, and flags at construction whether EMAIL is
 * among the channels.
 */
package app.signup2

import channel.SignChannel
import verification.MaskableEmail

data class AccountInfoUiState(
    val channels: List<SignChannel>,
    val email: MaskableEmail
) {

    val hasEmailChannel = channels.contains(SignChannel.EMAIL)
}
