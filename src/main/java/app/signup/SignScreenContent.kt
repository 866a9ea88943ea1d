/*
 * Lays out the sign-up entry screen: a promotional headline and image at the top, and sign-in
 * channel choices at the bottom. Each choice calls the `onChannelClick` function given to the
 * constructor with its own `SignChannel` value. Two full-width cards are shown for KAKAO and
 * NAVER, then a row of round icons for APPLE, FACEBOOK and EMAIL. The promo area takes whatever
 * height the channel area leaves free.
 */
package app.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import channel.SignChannel
import app.ui.clickableThrottle
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppTheme
import com.garlatec.android.R

/**
 * The modifier and click callback are fixed when the object is built; callers draw the screen by
 * invoking the object like a function.
 */
class SignScreenContent(
    private val modifier: Modifier,
    private val onChannelClick: (SignChannel) -> Unit
) {
    /**
     * The `PaddingValues` parameter is not used anywhere in the layout below.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // `weight(1f)` gives this column all the height left after the bottom channel area is
            // measured. Its content is centred vertically in that space, so on shorter screens the
            // gap around the image shrinks.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = buildAnnotatedString {
                        append("첫 구매라면 누구나\n")
                        // Only the middle segment gets the accent colour from the span. The text
                        // before and after it uses the `textPrimary` colour set on the `Text`.
                        withStyle(SpanStyle(color = AppTheme.semanticColor.textAccent)) {
                            append("30% 쿠폰팩 ")
                        }
                        append("즉시 지급")
                    },
                    color = AppTheme.semanticColor.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title1
                )

                Image(
                    painter = painterResource(R.drawable.img_signup_coupon),
                    contentDescription = "12만원 쿠폰 이미지",
                    modifier = Modifier
                        .size(width = 250.dp, height = 240.dp)
                        .padding(top = 24.dp)
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The card column is 75.55% of the parent's width. For example, a 360dp parent
                // gives about 272dp. The two cards are 8dp apart.
                Column(
                    modifier = Modifier.fillMaxWidth(0.7555f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Kakao keeps its own yellow container and the icon's original colours
                    // (`Color.Unspecified`). Naver uses a theme background, a visible border and a
                    // green tint.
                    SignChannelCard(
                        modifier = Modifier.fillMaxWidth(),
                        label = "3초 만에 카카오로 시작하기",
                        icon = painterResource(R.drawable.icon_kakao_small),
                        containerColor = colorResource(R.color.yellow_kakao),
                        contentColor = AppTheme.semanticColor.textPrimary,
                        iconTint = Color.Unspecified,
                        borderColor = Color.Transparent,
                        style = PrimaryButtonStyle.Small.copy(iconSize = 24.dp),
                        onClick = { onChannelClick(SignChannel.KAKAO) },
                    )

                    SignChannelCard(
                        modifier = Modifier.fillMaxWidth(),
                        label = "네이버로 계속하기",
                        icon = painterResource(R.drawable.icon_new_naver),
                        containerColor = AppTheme.semanticColor.backgroundTertiary,
                        contentColor = AppTheme.semanticColor.textPrimary,
                        borderColor = AppTheme.semanticColor.border,
                        iconTint = colorResource(R.color.green_naver),
                        style = PrimaryButtonStyle.Small.copy(iconSize = 24.dp),
                        onClick = { onChannelClick(SignChannel.NAVER) },
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                ){
                    // Each item in this list must have a matching branch in the `when` below.
                    // Adding a channel here without a drawable branch reaches `error(...)` and
                    // throws `IllegalStateException` during composition.
                    for(channel in listOf(SignChannel.APPLE, SignChannel.FACEBOOK, SignChannel.EMAIL)) {
                        val iconRes = when(channel){
                            SignChannel.APPLE -> R.drawable.icon_new_apple
                            SignChannel.FACEBOOK -> R.drawable.icon_new_facebook
                            SignChannel.EMAIL -> R.drawable.icon_new_email
                            else -> error("Unsupported channel: $channel")
                        }

                        // Modifier order matters here. The image is sized to 48dp and clipped to a
                        // circle before the click handler, so the touch target is round. The
                        // border is drawn next, and then 10dp padding per side leaves 48 − 20 =
                        // 28dp for the icon. The content description is built from the enum
                        // `name`, such as "APPLE".
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = "${channel.name} 로그인 아이콘",
                            modifier = Modifier
                                .size(48.dp)
                                .clip(CircleShape)
                                .clickableThrottle(enabled = true) { onChannelClick(channel) }
                                .border(1.dp, AppTheme.semanticColor.border, CircleShape)
                                .padding(10.dp),
                        )
                    }
                }
            }
        }
    }
}
