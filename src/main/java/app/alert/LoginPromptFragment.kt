/*
 * Draws a sign-up prompt card with an optional description, a fixed headline, an image and a
 * button that requests sign-in. The view model supplies the image source, its aspect ratio, the
 * tracker and anonymousParams, which holds the view and click events. While anonymousParams is
 * null, no event is logged and the button does nothing. A click logs the click event, then emits a
 * NavigationRequest for IntentAction.Sign whose result goes to an AnonymousLoginResultListener
 * built on the same view model.
 */
package app.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.auth4.AnonymousLoginResultListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.auth4.AnonymousParamsViewModel
import app.callbacks2.AsyncImage
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.effect3.EffectHandlerScope
import app.effect3.NoOpStateCallback
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui.button.PrimaryButton
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButtonStyle

class LoginPromptFragment : ExpandedLambda() {
    /**
     * The viewModels delegate is handed to EffectHandlerScope.lazyProcess together with a
     * NoOpStateCallback and this fragment, and what it returns serves as the delegate for this
     * property.
     */
    private val viewModel: AnonymousParamsViewModel by EffectHandlerScope.lazyProcess(
        viewModels<AnonymousParamsViewModel>(),
        NoOpStateCallback(),
        this
    )

    @Composable
    override fun Content() {

        // Modifier order matters here: the 32dp padding comes before clip and background, so it
        // acts as an outer margin, while the second padding lies inside the 12dp rounded
        // background.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(32.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colors.backgroundContainer)
                .padding(
                    start = 16.dp, end = 16.dp,
                    bottom = 16.dp, top = 24.dp
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start

        ) {

            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Shown only when both anonymousParams and its description are non-null; the
                // string template turns the description into text whatever its type.
                viewModel.anonymousParams?.description?.let {
                    Text(
                        "$it",
                        color = AppTheme.colors.textSecondary,
                        style = AppTypography.subtitleBold
                    )
                }

                Text(
                    "지금 가입하고\n더 많은 상품을 만나보세요",
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.headline
                )
            }

            // With matchHeightConstraintsFirst set to false, the height follows the full width, so
            // a configScale of 1.5 on a 300dp-wide card gives a 200dp-tall image.
            AsyncImage(
                viewModel.configText, Modifier
                    .fillMaxWidth()
                    .aspectRatio(viewModel.configScale.toFloat(), false)
                    .trackDisplayDefaults(
                        key = Any(),
                        state = RetainedHolderProvider.retainedHolder()
                    ) {
                        // Logs the view event once the image is shown
                        viewModel.anonymousParams?.let {
                            viewModel.screenContext.tracker.trackEvent(it.eventView)
                        }
                    }
            )

            PrimaryButton(
                text = "5초 만에 회원가입 / 로그인",
                style = PrimaryButtonStyle.Medium,
                color = ButtonColor.GRAY,
                onClick = {
                    viewModel.anonymousParams?.let {
                        viewModel.screenContext.tracker.trackEvent(it.eventClick)
                        viewModel.emit(
                            NavigationRequest(
                                IntentAction.Sign,
                                callback = AnonymousLoginResultListener(viewModel) as ActivityResultCallback<ActivityResult>
                            )
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
