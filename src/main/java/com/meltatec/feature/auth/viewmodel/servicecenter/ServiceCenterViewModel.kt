/*
 * Reads three support contact values from string resources once at construction and offers three
 * ways to reach support: email, a messaging channel or a phone call. Each contact action sends a
 * GlobalEffect that describes an Intent. It then calls sendResult(true), so a FinishEffect with
 * RESULT_OK follows that effect. hasKakaoChannel and hasPhoneNumber let the screen hide options
 * whose resource is blank.
 */
package com.meltatec.feature.auth.viewmodel.servicecenter

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.meltatec.arch.environment.EnvironmentVariableProvider
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.auth.viewmodel.R

class ServiceCenterViewModel(
    private val userRepository: UserRepository,
    private val environmentVariableProvider: EnvironmentVariableProvider,
    private val resourceProvider: ResourceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    /**
     * Resolved once here, so these three values stay fixed for the lifetime of the view model.
     */
    private val email = resourceProvider.getString(R.string.service_center_email_address)
    private val kakaoChannelId = resourceProvider.getString(R.string.service_center_kakao_channel_id)
    private val phoneNumber = resourceProvider.getString(R.string.service_center_phone_number)

    fun sendResult(sendActivityResult: Boolean = false) {
        // With sendActivityResult true, the finish data is the map "RESULT_CODE" to RESULT_OK.
        // Otherwise it is empty, so a plain sendResult() closes the screen without reporting a
        // result.
        sendAction(FinishEffect(data = if (sendActivityResult) mapOf("RESULT_CODE" to Activity.RESULT_OK) else emptyMap()))
    }

    /**
     * openKakaoChannel does not check for a blank id itself, so callers are expected to check this
     * first.
     */
    fun hasKakaoChannel(): Boolean = kakaoChannelId.isNotBlank()

    fun hasPhoneNumber(): Boolean = phoneNumber.isNotBlank()

    fun sendEmail() {
        val emailSubject = resourceProvider.getString(R.string.service_center_email_subject)
        // The body format takes four arguments in this order: the user-type label, the current
        // user's sno (empty when there is no user), the app version, and the device model with its
        // SDK level, e.g. "Pixel 7 API 34".
        val emailBody = resourceProvider.getString(
            R.string.service_center_email_body,
            resourceProvider.getString(
                if (userRepository.isGlobalUser()) {
                    R.string.service_center_user_type_global
                } else {
                    R.string.service_center_user_type_default
                },
            ),
            userRepository.currentUser()?.sno.orEmpty(),
            environmentVariableProvider.appVersion(),
            "${Build.MODEL} API ${Build.VERSION.SDK_INT}",
        )

        // EXTRA_EMAIL expects an array of recipients, hence arrayOf. The message/rfc822 type
        // together with the chooser offers mail-capable apps.
        sendAction(
            GlobalEffect(
                action = Intent.ACTION_SEND,
                mimeType = "message/rfc822",
                hasChooser = true,
                extras = mapOf(
                    Intent.EXTRA_EMAIL to arrayOf(email),
                    Intent.EXTRA_SUBJECT to emailSubject,
                    Intent.EXTRA_TEXT to emailBody,
                ),
            ),
        )
        // The finish effect is sent only after the email effect has been queued.
        sendResult(sendActivityResult = true)
    }

    fun openKakaoChannel() {
        sendAction(
            GlobalEffect(
                action = Intent.ACTION_VIEW,
                data = "kakaoplus://plusfriend/home/$kakaoChannelId",
            ),
        )
        sendResult(sendActivityResult = true)
    }

    /**
     * The tel: URI with ACTION_DIAL opens the dialer with the number filled in but does not place
     * the call.
     */
    fun dialPhone() {
        sendAction(
            GlobalEffect(
                action = Intent.ACTION_DIAL,
                data = "tel:$phoneNumber",
            ),
        )
        sendResult(sendActivityResult = true)
    }
}
