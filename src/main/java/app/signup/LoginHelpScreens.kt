/*
 * Builds the login help screen and its email help links with Compose. AblyAccountInfoScreen wraps
 * AccountInfoContent in an InsetAwareContainer with a title and a back button, and forwards its
 * state and click callbacks to that content. EmailHelpLayout stacks underlined link texts 24dp
 * apart, each with a throttled click handler.
 */
package app.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import channel.SignChannel
import app.signup2.AccountInfoUiState
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.BackButton
import app.ui2.InsetAwareContainer
import com.garlatec.android.R

/**
 * 로그인 도움 화면
 */
@Composable
fun AblyAccountInfoScreen(
    uiState: AccountInfoUiState,
    isLoading: Boolean,
    onClickLogin: (SignChannel) -> Unit,
    onClickFindPassword: () -> Unit,
    onClickEmailVerify: () -> Unit,
    onClickNotMyAccount: () -> Unit,
    onClickFAQ: () -> Unit,
    onClickFindFullId: () -> Unit,
    modifier: Modifier = Modifier,
    ) {
    // The container hands its padding to the content: AccountInfoContent is called with the state
    // and callbacks, and what it returns is invoked with scaffoldPadding. Arguments are
    // positional, so their order must follow AccountInfoContent's parameters rather than this
    // function's own order.
    InsetAwareContainer(
        modifier = modifier,
        title = stringResource(R.string.auth_signup_fail_account_check_title),
        leadingContent = {
            BackButton()
        },
    ) { scaffoldPadding ->
        AccountInfoContent(
            uiState,
            isLoading,
            onClickFindPassword,
            onClickEmailVerify,
            onClickLogin,
            onClickFAQ,
            onClickFindFullId,
            onClickNotMyAccount,
        )(scaffoldPadding)
    }
}

/**
 * 이메일 관련 도움말 레이아웃
 */
@Composable
fun EmailHelpLayout(
    useFullIconYn: Boolean,
    onClickFAQ: () -> Unit,
    onClickFindFullId: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once per composition and shared by both links.
    val semanticColor = AppTheme.getSemanticColor()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The full-email link appears only when useFullIconYn is true; otherwise the column holds
        // just the help link.
        if (useFullIconYn) {
            Text(
                "내 이메일 전체 확인",
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .clickableThrottle(onClick = onClickFindFullId),
                color = semanticColor.linkColor,
                textDecoration = TextDecoration.Underline,
                style = AppTypography.linkStyle
            )
        }
        // Always shown, with the same padding, color, underline and style as the link above, so
        // both links look alike.
        Text(
            text = "도움말 바로보기",
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 8.dp)
                .clickableThrottle(onClick = onClickFAQ),
            color = semanticColor.linkColor,
            textDecoration = TextDecoration.Underline,
            style = AppTypography.linkStyle
        )
    }
}
