package co.vellezo.offerwall.base.presenter.participate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.AOParticipateResultRegistry
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.model.VellezoException
import co.vellezo.offerwall.model.enums.AOFrom
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Starts the participation of the ad the app asked for (the "adId" extra), opens its landing page
 * and reports the result to the listeners given with the request.
 */
internal class AOParticipateViewModel(
    private val participateRepository: ParticipateRepository,
    private val uriHandlerRepository: UriHandlerRepository,
    private val savedStateHandle: SavedStateHandle,
) : AOViewModel<AOParticipateEvent>() {

    val adId: StateFlow<Int?> = savedStateHandle.getStateFlow(KEY_AD_ID, null)

    /** Whether a failure shows the server's message; it does when no failure listener was given. */
    private val shouldShowErrorDialog: Boolean
        get() = savedStateHandle[KEY_SHOULD_SHOW_ERROR_DIALOG] ?: true

    /** Closes the screen when no user is logged in. */
    fun finishIfNotLoggedIn() {
        if (!isUserLoggedIn) sendEvent(AOParticipateEvent.Finish)
    }

    suspend fun requestParticipate(id: Int) {
        showProgress()
        try {
            val participate = participateRepository.requestParticipate(id, AOFrom.DEEPLINK.from).first()
            val landingUrl = uriHandlerRepository.appendDefaultQueryParameter(participate.landingUrl)
            AOParticipateResultRegistry.invokeSuccess(landingUrl)
            navigateByViewUrl(landingUrl)
            sendEvent(AOParticipateEvent.Finish)
        } catch (e: VellezoException) {
            AOParticipateResultRegistry.invokeFailure(id, e)
            if (shouldShowErrorDialog) {
                showDialog(e.message, onPositiveClickListener = { sendEvent(AOParticipateEvent.Finish) })
            } else {
                sendEvent(AOParticipateEvent.Finish)
            }
        } catch (e: Exception) {
            AOParticipateResultRegistry.invokeError(e)
            sendEvent(AOParticipateEvent.Finish)
        } finally {
            dismissProgress()
        }
    }

    companion object {
        const val KEY_AD_ID = "adId"
        const val KEY_SHOULD_SHOW_ERROR_DIALOG = "shouldShowErrorDialog"
    }
}
