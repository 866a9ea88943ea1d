/*
 * Renders the account-info screen from an AccountInfoUiState and a logged-out flag, and passes
 * each user action out through the constructor lambdas. invoke builds a full-size column with two
 * parts. The upper part scrolls and takes the spare height: it holds the headline texts, one
 * sign-in section per channel and a recovery row. The lower part stays fixed and holds the help
 * links and an optional button. No state is held or changed here, so what a tap does is decided
 * entirely by the caller's callbacks.
 */
package app.signup

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.signup2.AccountInfoUiState
import channel.SignChannel
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.button.ButtonColor
import app.ui.suspendClickable
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.compose.wrappers.SnsSignInButton as SnsSignInSection
import com.garlatec.android.R

// Screen content of the account info screen; the padding values it receives are not applied.
class AccountInfoContent(
    private val state: AccountInfoUiState,
    private val loggedOut: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onProviderSelected: (SignChannel) -> Unit,
    private val onAccountRecovery: () -> Unit,
    private val onLoginHelp: () -> Unit,
    private val onNotMyAccount: () -> Unit
) {
    /**
     * Flags are derived once from state and reused below. Because state is a constructor val,
     * showing different state needs a new instance.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val hasEmailChannel = state.hasEmailChannel
        val email = state.email
        val channels = state.channels
        // Two or more channels switch on several things: the extra question line in the headline,
        // the third hint text and the highlight hint colour. For example, a state with two
        // channels gives size 2, so this is true.
        val hasMultipleChannels = channels.size >= 2
        val isEmailChannelMasked = email.isMasked
        // This is read from the same email.isMasked as the line above, so it always equals
        // isEmailChannelMasked.
        val isVerified = email.isMasked
        // This holds email.verifiedPhone itself, not a Boolean. Below, only whether it is null is
        // tested.
        val hasAccountList = email.verifiedPhone

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // weight(1f) gives this scrollable part the height left over after the bottom help
            // column, which keeps that column at the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                // Description: headline plus a hint line below it
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // When logged out, a fixed two-line text is shown. Otherwise the masked flag
                    // picks the first line, and the second line is appended only when there are
                    // multiple channels.
                    Text(
                        text = if (loggedOut) {
                            "로그인이 되지 않나요?\n이메일 계정으로 로그인해보세요"
                        } else {
                            buildString {
                                append(if (isEmailChannelMasked) "이미 가입된 계정이 있어요" else "전체 아이디를 찾았어요!")
                                if (hasMultipleChannels) append("\n어떤 방법으로 로그인할까요?")
                            }
                        },
                        style = AppTypography.bodyTextStyle,
                        color = AppTheme.colors.textPrimary
                    )
                    // Only the logged-in, single-channel case chooses between two texts by the
                    // masked flag. Multiple channels or a logged-out state show the third text.
                    // The colour depends on hasMultipleChannels alone.
                    Text(
                        text = if (!hasMultipleChannels && !loggedOut) {
                            if (isEmailChannelMasked) {
                                "하나의 계정으로 샘플마켓, 데모샵 모두 이용 가능합니다"
                            } else {
                                "아래 계정으로 로그인해주세요"
                            }
                        } else {
                            "내 쿠폰과 포인트는 그대로 유지돼요"
                        },
                        style = AppTypography.headline1,
                        color = if (hasMultipleChannels) AppTheme.colors.textHighlight else AppTheme.colors.textTertiary
                    )
                }

                // Each channel gets its own section with a one-element list, so onProviderSelected
                // receives exactly the tapped provider. When logged out, only EMAIL is drawn. An
                // empty channel list draws no section.
                channels.forEach { provider ->
                    if (!loggedOut || provider == SignChannel.EMAIL) {
                        SnsSignInSection(
                            email = email.value,
                            channels = listOf(provider),
                            onClick = { onProviderSelected(provider) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp),
                            )
                    }
                }

                // clip comes before border and the click handler, so the touch feedback stays
                // inside the rounded shape. The trailing 16dp padding comes after the click
                // handler, so that inner area is part of the touch target.
                val recoveryButtonModifier = Modifier
                    .padding(top = 12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                    .let { m ->
                        val clickableAction = if (hasEmailChannel) onPrimaryClick else onSecondaryClick
                        m.suspendClickable(true, clickableAction)
                    }
                    .padding(16.dp)

                Row(
                    modifier = recoveryButtonModifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The same hasEmailChannel flag picks the click lambda above, this icon and
                    // the label below, so all three always match.
                    val painter = if (hasEmailChannel) {
                        painterResource(R.drawable.icon_unlock)
                    } else {
                        painterResource(R.drawable.icon_question_circle)
                    }
                    val appColorProvider = AppTheme.semanticColor
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        tint = appColorProvider.iconPrimary,
                        modifier = Modifier.size(24.dp)
                    )
                    // weight(1f) lets the label fill the row and pushes the chevron to the end.
                    Text(
                        text = if (hasEmailChannel) "비밀번호 찾기" else "소셜 로그인이 되지 않아요",
                        style = AppTypography.caption1,
                        color = AppTheme.colors.textPrimary,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f)
                    )
                    Icon(
                        painter = painterResource(R.drawable.icon_chevron_right),
                        contentDescription = null,
                        tint = AppTheme.colors.textTertiary,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }

            // This column sits outside the scrolling column, so it stays visible whatever the
            // content height.
            val recoveryRowModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)

            Column(
                modifier = recoveryRowModifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "로그인에 문제가 있나요?",
                    style = AppTypography.subtitle1,
                    color = AppTheme.colors.textSecondary
                )
                // A non-null verifiedPhone plus a true masked flag drives both the full icon here
                // and the "not my account" button below.
                val hasVerificationId = hasAccountList != null && isVerified
                EmailHelpLayout(
                    useFullIconYn = hasVerificationId,
                    onClickFAQ = onAccountRecovery,
                    onClickFindFullId = onLoginHelp,
                    modifier = Modifier.padding(top = 16.dp)
                )

                // When the button is hidden, a 32dp spacer keeps the bottom gap.
                if (hasAccountList != null && isVerified) {
                    PrimaryButton(
                        text = "내 계정이 아니에요",
                        style = PrimaryButtonStyle.Large,
                        color = ButtonColor.GRAY,
                        onClick = onNotMyAccount,
                        modifier = Modifier
                            .padding(top = 36.dp, bottom = 16.dp)
                            .fillMaxWidth()
                    )
                } else {
                    Spacer(Modifier.height(32.dp))
                }
            }
        }
    }
}
