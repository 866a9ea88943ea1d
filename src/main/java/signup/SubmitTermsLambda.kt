/*
 * Completes agreement for a SignUpViewModel: email sign-ups send a verification code and log in,
 * while other channels link and sign up with the access token. A toast with today's date and a
 * ResultEvent marking termsAgreed then follow.
 */
package signup

import channel.SignChannel
import com.garlatec.android.R
import app.navigation.ResultEvent
import app.navigation.UiEvent
import java.util.Date
import kotlin.collections.mapOf

suspend fun SignUpViewModel.`submitTerms`() {
    if (signChannel == SignChannel.EMAIL) {
        // If any repository call throws, the toast and result are never emitted, and onClickAgree
        // shows its error dialog.
        tokenRepository.sendVerificationCode(email, password)
        tokenRepository.logIn(email, password)
    } else {
        tokenRepository.linkAccount(signChannel, accessToken)
        tokenRepository.signUp(signChannel, accessToken, null, null, true)
    }
    val date = dateFormat.format(Date())
    val msg = resourceProvider.formatString(R.string.terms_agreed_msg, date)
    emit(UiEvent.ToastEffect(text = msg))
    emit(ResultEvent(extras = mapOf("termsAgreed" to true)))
}
