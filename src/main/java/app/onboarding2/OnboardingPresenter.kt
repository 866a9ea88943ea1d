/*
 * Drives a dismissible onboarding card. Visibility starts false, and an init coroutine then sets
 * it from a stored last-closed time. Starting logs a click and opens the card button's deeplink.
 * Closing hides the card and stores the current time. The init read and the onClose write use the
 * same preference key, so the stored time connects one closing to later presenters.
 */
package app.onboarding2

import com.meltatec.feature.ably.domain.entity.onboarding.OnboardingCard
import com.meltatec.util.entity.logging.Logging
import app.util.DateFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.navigation.NavigationRequest
import screen.ScreenContext
import storage.datastore.DataStorePreferences
import analytics.AnalyticsEvent
import java.util.Date

class OnboardingPresenter(
    override val item: OnboardingCard,
    val logging: Logging,
    val preferenceProvider: DataStorePreferences,
    val screenContext: ScreenContext,
) : OnboardingContract {
    /**
     * Starts false so the card does not flash on screen before the stored time has been read.
     */
    private val visibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val visible: StateFlow<Boolean> = visibleState.asStateFlow()

    init {
        // The card stays hidden for the rest of the day once it has been closed.
        screenContext.launch {
            val todayOnboardingLastChecked =
                preferenceProvider
                    .getLong("TODAY_ONBOARDING_LAST_CHECKED_TIME")
                    .first() ?: 0L
            val lastCheckTime = Date(todayOnboardingLastChecked)
            visibleState.value = !DateFormatter.isSameDay(lastCheckTime, Date())
        }
    }

    override fun logDisplay() {
        screenContext.tracker.logEvent(
            AnalyticsEvent.DISPLAY_ONBOARDING,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )
    }

    override fun onStart() {
        // A button with an empty deeplink does nothing: no click event is logged and no navigation
        // happens.
        item.button.takeIf { it.deeplink.isNotEmpty() }?.let {
            screenContext.tracker.logEvent(
                AnalyticsEvent.CLICK_ONBOARDING,
                params = logging.analytics,
                ablyOnlyLog = logging.ablyOnlyLog,
            )
            screenContext.emit(NavigationRequest.DeeplinkFactory.create(it.deeplink))
        }
    }

    override fun onClose() {
        // The card hides at once; the timestamp is written later in a coroutine.
        visibleState.value = false
        screenContext.launch {
            preferenceProvider.edit {
                putLong(System.currentTimeMillis(), "TODAY_ONBOARDING_LAST_CHECKED_TIME")
            }
        }
    }

    interface Factory {
        fun create(
            card: OnboardingCard,
            logging: Logging,
        ): OnboardingPresenter
    }
}
