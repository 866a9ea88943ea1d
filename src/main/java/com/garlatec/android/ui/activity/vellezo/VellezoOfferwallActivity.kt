/*
 * Opens the Vellezo offerwall for a logged-in user, or otherwise asks for sign-in first. When the
 * injected session reports a login, openOfferwall reads the tab, tag, ad id and participate
 * extras. It then records an analytics event and registers a close listener. Based on those extras
 * it shows the offerwall, shows one ad, or joins one ad, and then finishes. When there is no
 * login, the view model emits a navigation request for the sign action with a result listener
 * holding this activity.
 */
package com.garlatec.android.ui.activity.vellezo

import android.os.Bundle
import analytics3.CompositeTracker
import androidx.lifecycle.ViewModelLazy
import app.effect3.NoOpStateCallback
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import app.ui.vellezo.InjectableVellezoActivity
import app.ui.vellezo.OfferwallResultListener
import app.ui.vellezo.OfferwallTask
import co.vellezo.offerwall.Vellezo
import offerwall.CloseListenerAdapter
import screen.ScreenViewModel
import analytics.AnalyticsEvent
import user.UserSession
import javax.inject.Inject

class VellezoOfferwallActivity : InjectableVellezoActivity() {

    @Inject
    lateinit var userRepository: UserSession

    @Inject
    lateinit var compositeTracker: CompositeTracker

    /**
     * Used here only to emit the sign-in navigation request.
     */
    private val viewModel by effectLazy(
        ViewModelLazy(
            ScreenViewModel.ScreenViewModelImpl::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        ),
        NoOpStateCallback(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session is read only after super.onCreate has run.
        if (userRepository.isLoggedIn()) {
            openOfferwall()
        } else {
            viewModel.emit(NavigationRequest(
                action = IntentAction.Sign,
                callback = OfferwallResultListener(this),
            ))
        }
    }

    fun openOfferwall() {
        val tabSlug = intent.getStringExtra("tabSlug")
        val tagSlug = intent.getStringExtra("tagSlug")
        val adId = intent.getStringExtra("adId")
        // Lowercasing makes the later match case-insensitive, and a missing extra stays null.
        val participate = intent.getStringExtra("participate")?.lowercase()
        // True only for "1" or "true"; for example "TRUE" becomes "true" and matches, while "yes"
        // or a missing extra gives false.
        val showOfferAndShowCategoryAndStartParticipate = listOf("1", "true").contains(participate)

        compositeTracker.trackEventObject(AnalyticsEvent.OPEN_VELLEZO_OFFERWALL)
        // The close listener is set before any show or participate call.
        Vellezo.setCloseListener(CloseListenerAdapter(OfferwallTask(this, 0)))

        // Without an ad id the offerwall opens (optionally on a tab/tag); with one, the ad is shown or joined.
        if (adId == null) {
            if (tabSlug == null && tagSlug == null) {
                Vellezo.showOfferwall()
            } else {
                Vellezo.showOfferwall(tabSlug, tagSlug)
            }
        } else if (showOfferAndShowCategoryAndStartParticipate) {
            // A non-numeric id such as "abc" yields null, so nothing opens, yet the activity still
            // finishes below.
            adId.toIntOrNull()?.let { Vellezo.participate(it) }
        } else {
            adId.toIntOrNull()?.let { Vellezo.showOfferwall(it, true) }
        }
        // Runs on every branch, whether or not anything was opened.
        finish()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
