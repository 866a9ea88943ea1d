/*
 * Completes sign-up after the user accepts the terms, using the channel, access token and
 * credentials passed in SavedStateHandle. onClickAgree takes one of two paths: for a social
 * channel it calls loginWithChannel then bindChannel, and for email it calls signIn then register.
 * On success it shows a toast stamped with today's date and finishes with termsAgreed set to true;
 * if any step fails, an error dialog is shown instead. onClose finishes without data, and
 * openPrivacyAgreement opens the privacy terms page through a web intent action.
 */
package com.meltatec.feature.auth.viewmodel.sign

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.environment.EnvironmentVariableProvider
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.MessageEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launch
import channel.SignChannel as ChannelType
import com.meltatec.feature.auth.domain.repository.AuthRepository
import com.meltatec.feature.auth.viewmodel.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TermsAgreementViewModel(
    savedStateHandle: SavedStateHandle,
    private val environmentVariableProvider: EnvironmentVariableProvider,
    private val resourceProvider: ResourceProvider,
    private val tokenRepository: AuthRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    /**
     * If the argument is missing, this falls back to EMAIL, so the email path runs.
     */
    private val signChannel = savedStateHandle.get<ChannelType>("signChannel") ?: ChannelType.EMAIL

    /**
     * Missing arguments become empty strings and are passed to the repository unchanged.
     */
    private val accessToken = savedStateHandle.get<String>("accessToken").orEmpty()

    private val email = savedStateHandle.get<String>("email").orEmpty()
    private val password = savedStateHandle.get<String>("password").orEmpty()

    /**
     * Produces a four-digit year, a two-digit month and a two-digit day separated by dots, used in
     * the toast text.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)

    fun onClickAgree() {
        screenContext.launch(
            block = {
                if (signChannel != ChannelType.EMAIL) {
                    tokenRepository.loginWithChannel(signChannel, accessToken)
                    tokenRepository.bindChannel(signChannel, accessToken, null, null)
                } else {
                    tokenRepository.signIn(email, password)
                    tokenRepository.register(email, password)
                }

                sendAction(
                        MessageEffect.ToastEffect(
                            message =
                                resourceProvider.getString(
                                    R.string.sign_in_repository_privacy_agreement_terms_agree_toast_message,
                                    dateFormat.format(Date()),
                                ),
                        ),
                )
                sendAction(FinishEffect(mapOf("termsAgreed" to true)))
            },
            onError = {
                sendAction(
                    MessageEffect.ErrorDialogEffect(it, R.string.terms_agreement_error_message),
                )
            },
        )
    }

    fun onClose() {
        // Finishes with the default data, so there is no termsAgreed key and the result counts as
        // not agreed.
        sendAction(FinishEffect())
    }

    fun openPrivacyAgreement() {
        sendAction(
            GlobalEffect(
                action = "com.meltatec.intent.action.WEB",
                extras =
                    mapOf(
                        "title_bar" to false,
                        "url" to environmentVariableProvider.webUrl() + "agreement/privacy-use-agreement",
                    ),
            ),
        )
    }
}
