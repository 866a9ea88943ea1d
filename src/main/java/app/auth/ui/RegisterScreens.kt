/*
 * Builds the mobile registration screen in three layers. RegisterScreen reads the registered
 * member from the view model and draws nothing while it is null. RegisterMobileScreen puts a
 * titled top-bar scaffold around a RegisterPasswordScreenContent, which in turn calls
 * RegisterMobileContent to draw the title, the description and the sign-in button. The view
 * model's login and not-my-account handlers travel down through each layer as the continue and
 * back callbacks.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import channel.SignChannel as RegistrationChannelType
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import com.garlatec.android.R
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.AppTopBarScaffold
import app.signup2.RegisterMobileViewModel
import app.compose.wrappers.MultiSnsSignInButton

@Composable
fun RegisterMobileContent(
    member: RegisteredMember,
    onContinueClick: () -> Unit,
    modifier: Modifier,
) {
    // The conversion is cached per member, so recompositions with the same member skip re-mapping.
    // A different member recomputes the list, which keeps the order of member.channels.
    val registrationChannelTypes =
        remember(member) {
            member.channels.map { RegistrationChannelType.from(it) }
        }

    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.register_mobile_content_title),
                modifier = Modifier,
                color = AppTheme.getSemanticColor().textPrimary,
                style = AppTypography.headline5,
            )

            Text(
                text = stringResource(R.string.register_mobile_content_description),
                modifier = Modifier,
                color = AppTheme.getSemanticColor().textSecondary,
                style = AppTypography.body1,
            )
        }

        // The sign-in button receives the member's email, the converted channel types and the
        // continue callback, placed 32 dp below the text block.
        MultiSnsSignInButton(
            member.email,
            registrationChannelTypes,
            onContinueClick,
            Modifier.padding(top = 32.dp),
        )
    }
}

@Composable
fun RegisterMobileScreen(
    member: RegisteredMember,
    onContinueClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier,
) {
    // A new content object is built on each recomposition. The scaffold calls it with its inner
    // padding through the lambda below.
    val registerMobileScreenContent = RegisterPasswordScreenContent(member = member, onContinueClick = onContinueClick, onBackClick = onBackClick)
    AppTopBarScaffold(
        modifier = modifier,
        title = stringResource(R.string.register_password_screen_title),
        content = { registerMobileScreenContent(it) },
    )
}

@Composable
fun RegisterScreen(
    viewModel: RegisterMobileViewModel,
    modifier: Modifier?,
) {
    // Nothing is shown until the registered member is known
    val registeredMember: RegisteredMember? = viewModel.registeredMember
    if (registeredMember == null) return

    // Function references bind to this view model instance, so clicks reach it even though the
    // lower layers only receive plain callbacks.
    RegisterMobileScreen(
        member = registeredMember,
        onContinueClick = viewModel::onClickLogin,
        onBackClick = viewModel::onClickNotMyAccount,
        modifier = Modifier,
    )
}
