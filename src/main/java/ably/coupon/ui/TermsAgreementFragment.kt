/*
 * Shows the terms agreement screen in Compose and passes a bound SignUpViewModel's terms, agree
 * and disagree handlers as its click callbacks. Unlike the coupon sheet, it reads no view model
 * state.
 */
package ably.coupon.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.effect3.NoOpStateCallback
import app.signup.TermsAgreementScreen
import io.sentry.compose.SentryModifier.sentryTag
import signup.SignUpViewModel

class TermsAgreementFragment : HiltComponentFragment2() {

    private val viewModel: SignUpViewModel by bindViewModel(
        viewModels<SignUpViewModel>(),
        NoOpStateCallback()
    )

    @Composable
    override fun RenderContent() {
        TermsAgreementScreen(
            modifier = Modifier.sentryTag("Content"),
            onClickTerms = viewModel::onClickTerms,
            onClickAgree = viewModel::onClickAgree,
            onClickDisagree = viewModel::onClickDisagree,
        )
    }
}
