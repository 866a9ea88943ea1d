/*
 * Draws the onboarding card for an onboarding contract with a default modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding2.OnboardingContract
import app.onboarding.onboardingCard

@Composable
operator fun OnboardingContract.invoke() {
    onboardingCard(state = this, modifier = Modifier)
}
