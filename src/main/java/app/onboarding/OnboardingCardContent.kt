/*
 * Builds the onboarding card body as a composable lambda with an AnimatedVisibilityScope receiver.
 * It takes the card's texts from viewModel.item and sends skip, close and start actions to the
 * view model. Display tracking is attached through the card's modifier.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.onboarding2.OnboardingContract
import io.sentry.compose.SentryModifier.sentryTag
import tracking.retainedHolder
import app.compose.state.trackDisplayDefaults

/**
 * The returned lambda runs in composition, and its remember calls are keyed on viewModel. The
 * callbacks and the onVisible handler that passes logDisplay therefore stay the same instances
 * across recompositions and are rebuilt only when the view model changes.
 */
internal fun onboardingCardContent(
    viewModel: OnboardingContract,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val title = viewModel.item.title
    val description = viewModel.item.description
    val buttonTitle = viewModel.item.button.title
    val onSkip = remember(viewModel) { OnboardingSkipAction(viewModel) }
    val onClose = remember(viewModel) { viewModel::onClose }
    val onStartClick = remember(viewModel) { viewModel::onStart }

    OnboardingCard(
        title = title,
        description = description,
        buttonTitle = buttonTitle,
        onSkip = onSkip,
        onClose = onClose,
        onStartClick = onStartClick,
        modifier = Modifier.sentryTag("OnboardingCardComponent")
            .then(
                Modifier.trackDisplayDefaults(
                    tracker = viewModel,
                    holder = retainedHolder(),
                    onVisible = remember(viewModel) { viewModel::logDisplay },
                )
            )
    )
}
