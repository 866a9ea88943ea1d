/*
 * Turns clicks on folder controls into analytics events and screen effects. Each public method
 * first logs a click event under the current screen name, and only `editFolderList` stops there.
 * `createFolder` suspends inside a launched coroutine until the folder-name screen reports back,
 * then hands the entered title to the repository, and any failure becomes an error dialog.
 * `editFolderOrder` and `signUpForFolder` send intent-action effects, and only the first one
 * listens for a result.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import android.app.Activity
import com.meltatec.arch.analytics.track
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.effect.global.GlobalEffects
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.arch.presentation.viewmodel.util.launch
import com.meltatec.feature.ably.domain.repository.FolderRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CreateFolderViewModel(
    private val folderRepository: FolderRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    fun createFolder() {
        getScreenContext().run {
            screenName().track(AnalyticsEvent.CLICK_MAKE_NEW_FOLDER)
            // The coroutine stays suspended until the `FilterSingleEffect` callback resumes it. If
            // the destination never calls back, `createFolder` on the repository is never reached.
            launch(
                block = {
                    // Opens the folder name screen and waits for the entered title
                    val result = suspendCoroutine { continuation ->
                        sendAction(
                            GlobalEffects.FilterSingleEffect(
                                destination = NavigationTarget.FOLDER_NAME,
                                data = mapOf("title" to ""),
                                screenId = getScreenContext().screenId(),
                            ) { result ->
                                continuation.resume(result)
                            },
                        )
                    }
                    folderRepository.createFolder(
                        result["title"] as? String ?: error("No Result"),
                    )
                },
                onException = {
                    getScreenContext().sendAction(
                        GlobalEffect2.ErrorDialogEffect(it, errorResId = MessageIds.folderCreateError),
                    )
                },
            )
        }
    }

    /**
     * This method only records analytics and sends no effect.
     */
    fun editFolderList() {
        getScreenContext().screenName().track(AnalyticsEvent.CLICK_EDIT_FOLDER_LIST)
    }

    fun editFolderOrder(onSuccess: () -> Unit) {
        getScreenContext().screenName().track(AnalyticsEvent.CLICK_EDIT_FOLDER_ORDER)
        sendAction(
            GlobalEffect(
                "com.meltatec.intent.action.FOLDER_EDIT",
            ) {
                // `onSuccess` runs only when the callback gets a non-null result whose code is
                // `RESULT_OK`. A null result or a cancelled result is ignored.
                if (it != null && it.resultCode == Activity.RESULT_OK) {
                    onSuccess()
                }
            },
        )
    }

    fun signUpForFolder() {
        getScreenContext().screenName().track(AnalyticsEvent.CLICK_SIGN_UP_FOR_FOLDER)
        // No callback is passed here, so the outcome of the sign-up screen is not observed by this
        // view model.
        sendAction(
            GlobalEffect(
                "com.meltatec.intent.action.SIGN",
            ),
        )
    }
}
