/*
 * Declares what an onboarding card UI needs: the card, a visibility flow, and actions for display,
 * close and start.
 */
package app.onboarding2

import com.meltatec.feature.ably.domain.entity.onboarding.OnboardingCard
import kotlinx.coroutines.flow.StateFlow

interface OnboardingContract {
    val visible: StateFlow<Boolean>

    val item: OnboardingCard

    fun logDisplay()

    fun onClose()

    fun onStart()
}
