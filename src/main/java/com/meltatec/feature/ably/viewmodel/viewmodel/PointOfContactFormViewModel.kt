/*
 * Backs a form that adds one point of contact. The view writes name, phone and email straight into
 * public mutable flows, and onClickSavePoc passes their current values to the repository. On
 * success it shows a saved toast and closes the screen. On failure the onError branch picks a
 * toast according to the exception type.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.effect.global.PhotoPickerEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import com.meltatec.feature.ably.domain.repository.PocRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.garlatec.android.util.exception.ResponseKnownException
import kotlinx.coroutines.flow.MutableStateFlow

class PointOfContactFormViewModel(
    private val pocRepository: PocRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    /**
     * These start empty and are not checked here. The repository receives whatever the view wrote
     * last, including empty strings.
     */
    val name = MutableStateFlow("")
    val phone = MutableStateFlow("")
    val email = MutableStateFlow("")

    fun onClickSavePoc() {
        // In onError, ResponseKnownException shows its detail message, which may be null, and
        // closes the screen with the default argument instead of any = true. NumberFormatException
        // and NoSuchFieldException each show a fixed message resource and leave the form open. Any
        // other throwable shows its own message.
        screenContext.launchCatching(
            modelAction = {
                pocRepository.savePointOfContact(
                    name.value,
                    phone.value,
                    email.value
                )

                sendAction(
                    ViewEffectWrapper(
                        GlobalEffect2.ToastEffect(messageRes = MessageIds.pocSaved),
                        PhotoPickerEffect.Close(any = true),
                    )
                )
            },
            onError = {
                when (it) {
                    is ResponseKnownException ->
                        sendAction(
                            ViewEffectWrapper(
                                GlobalEffect2.ToastEffect(message = it.detail?.message),
                                PhotoPickerEffect.Close(),
                            )
                        )

                    is NumberFormatException ->
                        sendAction(
                            GlobalEffect2.ToastEffect(messageRes = MessageIds.pocNumberFormatError)
                        )

                    is NoSuchFieldException ->
                        sendAction(
                            GlobalEffect2.ToastEffect(messageRes = MessageIds.pocMissingFieldError)
                        )

                    else ->
                        sendAction(
                            GlobalEffect2.ToastEffect(message = it.message)
                        )
                }
            }
        )
    }
}
