/*
 * Shows the user's points of contact and handles adding and deleting them. The list loads when the
 * view model is created and reloads after a delete or when the form screen returns RESULT_OK.
 * Adding is a chain of two activity launches: startVerification launches verification, its
 * callback opens the form, and the form's callback reloads the list. Deleting waits for a confirm
 * dialog, then deletes by the item's sno, shows a toast and reloads.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.meltatec.arch.presentation.effect.global.ActivityLaunchEffect
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.ably.domain.dto.PointOfContact
import com.meltatec.feature.ably.domain.repository.PocRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PointOfContactListViewModel(
    private val userRepository: UserRepository,
    private val pocRepository: PocRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * This starts empty, so the screen shows no items until the first load finishes. Each reload
     * replaces the whole list.
     */
    private val _pointOfContactList = MutableStateFlow<List<PointOfContact>>(emptyList())
    val pointOfContactList = _pointOfContactList.asStateFlow()

    init {
        loadPocList()
    }

    private fun loadPocList() {
        screenContext.launch {
            _pointOfContactList.value = pocRepository.getPointOfContactList()
        }
    }

    // Opens the form only after the phone verification finished successfully.
    private fun onVerificationResult(result: ActivityResult?) {
        // With the safe call, a null result compares unequal to RESULT_OK, so it is treated like a
        // cancel.
        if (result?.resultCode == Activity.RESULT_OK) {
            openPocFormScreen()
        }
    }

    private fun onDeleteItemConfirmed(sno: Int) {
        // The delete, toast and reload run in order in one coroutine, so the reload is launched
        // only after deletePointOfContact returns.
        screenContext.launch {
            pocRepository.deletePointOfContact(sno)
            sendAction(GlobalEffect2.ToastEffect(messageRes = MessageIds.pocDeleted))
            loadPocList()
        }
    }

    private fun openPocFormScreen() {
        sendAction(
            ActivityLaunchEffect(
                action = "com.meltatec.intent.action.POINT_OF_CONTACT_FORM",
                params = emptyMap(),
                callback = {
                    onPocFormResult(it)
                }
            )
        )
    }

    /**
     * Any other result, including null, leaves the shown list unchanged.
     */
    private fun onPocFormResult(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            loadPocList()
        }
    }

    fun startVerification() {
        // Hyphens are removed, so "12-34" becomes "1234". With no current user or no mobile
        // number, phone_number is passed as null.
        val user = userRepository.getCurrentUser()

        val phoneNumber = user?.let {
            it.mobile?.replace("-", "")
        }

        sendAction(
            ActivityLaunchEffect(
                action = "com.meltatec.intent.action.VERIFICATION",
                params = mapOf(
                    "phone_number" to phoneNumber,
                    "allow_third_party" to true,
                ),
                callback = {
                    onVerificationResult(it)
                }
            )
        )
    }

    /**
     * The index is looked up in the list value only after the dialog returns true. An index
     * outside that list throws IndexOutOfBoundsException inside the coroutine.
     */
    fun onDeleteItemClicked(index: Int) {
        screenContext.launch {
            if (executeAction(
                    DialogEffects.DialogEffect(
                        title = MessageIds.pocDeleteConfirm,
                    )
                )
            ) {
                onDeleteItemConfirmed(pointOfContactList.value[index].sno)
            }
        }
    }
}
