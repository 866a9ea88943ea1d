package ably.coupon.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.effect3.NoOpStateCallback
import app.ralrono.AuthParamsScreen
import app.signup.EmailVerificationInfoScreen
import io.sentry.compose.SentryModifier.sentryTag

public class EmailVerifyFragment : HiltComponentFragment1() {

  private val viewModel: AuthParamsScreen by bindViewModel(viewModels<AuthParamsScreen>(), NoOpStateCallback())

  @Composable
  override fun RenderContent() {
    // The registered member's masked email and its sign channel; the button goes on to the email
    // verification with the same params.
    val params = viewModel.params
    EmailVerificationInfoScreen(params.maskableEmail, params.signChannel, viewModel::onClickEmailVerify, Modifier.sentryTag("Content"))
  }
}
