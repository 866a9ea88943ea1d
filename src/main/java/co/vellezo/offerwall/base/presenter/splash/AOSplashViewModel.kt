/*
 * Drives a splash screen: it exposes the total reward count and a reward name as StateFlows that
 * stay null until first loaded, and sends a Dismiss event after a caller-chosen delay.
 */
package co.vellezo.offerwall.base.presenter.splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.core.data.repo.AdsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class AOSplashViewModel(
    private val adsRepository: AdsRepository,
    savedStateHandle: SavedStateHandle,
) : AOViewModel<AOSplashEvent>() {

    /**
     * When this value is present in saved state, it is used as-is and the repository total is
     * never fetched.
     */
    private val extraTotalRewards: Int? = savedStateHandle[EXTRA_TOTAL_REWARDS]

    val totalReward = flow {
        emit(extraTotalRewards ?: adsRepository.getTotalValidRewards())
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(STOP_TIME_OUT_MILLIS), null)

    /**
     * Falls back to a fixed label when the repository has no reward type.
     */
    val rewardName: StateFlow<String?> = flow {
        val rewardType = adsRepository.getRewardType()
        emit(rewardType?.name ?: "리워드")
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(STOP_TIME_OUT_MILLIS),
        null
    )

    /**
     * The duration is in milliseconds, the unit delay takes; the coroutine is cancelled with
     * viewModelScope, so a view model cleared before the delay elapses sends no Dismiss.
     */
    fun dismiss(duration: Long) {
        viewModelScope.launch {
            delay(duration)
            sendEvent(AOSplashEvent.Dismiss)
        }
    }

    companion object {

        const val EXTRA_TOTAL_REWARDS = "totalRewards"

        /**
         * Grace period before unobserved upstream flows stop.
         */
        private const val STOP_TIME_OUT_MILLIS = 5_000L
    }
}
