/*
 * Builds the auto-link onboarding overlay in Compose: a wrapper that fades the overlay in and out,
 * a round close icon, and a card showing a looping Lottie animation above a title and caption.
 * AnimatedOnboardingVisibility owns the shown or hidden state and passes its display and close
 * callbacks to AutoLinkOnboardingContent unchanged. OnboardingContent keeps no state of its own
 * beyond the remembered composition and animation progress.
 */
package story.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garlatec.android.R
import app.ui2.AppTheme
import theme.PanelBackground
import app.ui.clickableThrottle

/**
 * 온보딩 가시성 애니메이션을 적용한 래퍼
 */
@Composable
fun AnimatedOnboardingVisibility(
    visible: Boolean,
    onDisplay: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Entering fades over 250 ms and leaving over 150 ms. During the exit fade the content stays
    // composed, so only the visible flag given here controls whether the overlay shows.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.fillMaxSize(),
        enter = fadeIn(animationSpec = tween(250)),
        exit = fadeOut(animationSpec = tween(150))
    ) {
        // The overlay itself (scrim, onboarding content, close button); this visibility fades it.
        AutoLinkOnboardingContent(visible = true, onDisplayed = onDisplay, onDismiss = onClose)
    }
}

/**
 * 닫기 버튼
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Modifier order sets the geometry. The top 12 dp padding sits outside the touch area, and the
    // circle clip bounds both the translucent background and the click. The 10 dp inner padding
    // around the 20 dp size gives a 40 dp round target holding a 20 dp icon.
    Icon(
        painter = painterResource(R.drawable.icon_navigation_close),
        contentDescription = "닫기",
        modifier = modifier
            .padding(top = 12.dp)
            .clip(CircleShape)
            .background(AppTheme.colors.White.copy(alpha = 0.15f), RectangleShape)
            .clickableThrottle(onClick = onClick)
            .padding(10.dp)
            .size(20.dp),
        tint = AppTheme.colors.White
    )
}

/**
 * 온보딩 컨텐츠
 */
@Composable
fun OnboardingContent(
    modifier: Modifier
) {
    // The composition loads asynchronously from the raw resource and is null until it is ready, so
    // the animation draws nothing at first.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.ralnenia_story_auto_link_onboarding)
    )
    // Progress loops from start to end for as long as this composable stays in composition.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )

    // The clip comes after the 40 dp side padding, so it rounds the card's outer corners by 20 dp:
    // the top of the animation and the bottom of the text panel. The animation's height follows
    // its width through the aspect ratio, so at 280 dp wide it is about 357 dp tall.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp)
            .clip(RoundedCornerShape(20.dp))
    ) {
        // 애니메이션
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.78446114f)
        )

        // The background is applied before the padding, so the panel colour fills the padded area.
        // The title and caption sit 6 dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PanelBackground, RectangleShape)
                .padding(horizontal = 10.dp)
                .padding(top = 20.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // 타이틀
            Text(
                text = "콘텐츠 속 상품을\n자동으로 연결해드려요",
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.White,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.display5
            )

            // 부가 설명
            Text(
                text = "자동 연결된 상품은 언제든 수정할 수 있어요",
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.White.copy(0.7f),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption
            )
        }
    }
}
