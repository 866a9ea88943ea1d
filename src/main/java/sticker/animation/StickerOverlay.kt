/*
 * Shows a sticker either as an envelope or as its detail view, switching between them with
 * AnimatedContent. The detail is chosen when the sticker is clicked or when the shared
 * InitialStateHolder flag is true. Outgoing content fades and shrinks over 500 ms. The detail
 * enters after a 500 ms delay with a one-second bounce-eased fade and a matching scale-and-tilt
 * driven by the enter transition.
 */
package sticker.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.state.InitialStateHolder
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Onboard

/**
 * 스티커 상태에 따라 봉투(미클릭) / 상세(클릭 후)를 전환하는 오버레이.
 * isClicked 또는 [InitialStateHolder.state]가 true이면 상세를 보여 주며, 바운스 easing 등장 애니메이션을 적용한다.
 */
@Composable
fun StickerOverlay(
    sticker: Onboard,
    modifier: Modifier = Modifier,
) {
    // Either source alone forces the detail; the envelope appears only when both are false.
    val showDetail = sticker.isClicked || InitialStateHolder.state.current
    // The transition runs only when this Boolean changes, so recompositions with the same value
    // keep the current content.
    AnimatedContent(
        targetState = showDetail,
        modifier = modifier,
        transitionSpec = {
            ContentTransform(
                targetContentEnter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 1_000,
                        delayMillis = 500,
                        easing = OnboardAnimationConstants.bounceEasing
                    )
                ),
                initialContentExit = fadeOut(
                    animationSpec = tween(durationMillis = 500)
                ) + scaleOut(
                    animationSpec = tween(durationMillis = 500),
                    targetScale = 0.4f,
                )
            )
        },
        contentAlignment = Alignment.Center,
        label = "onboardOpen",
    ) { isDetailShown: Boolean ->
        if (isDetailShown) {
            // 등장 진행도에 따라 graphicsLayer 람다에서 scaleX/Y와 rotationX를 갱신
            val progress by transition.animateFloat(
                transitionSpec = {
                    tween(
                        durationMillis = 1_000,
                        delayMillis = 500,
                        easing = OnboardAnimationConstants.bounceEasing
                    )
                },
                label = "bounceIn",
                targetValueByState = { if (it == EnterExitState.Visible) 1f else 0f },
            )
            StickerDetail(
                sticker = sticker,
                modifier = Modifier.graphicsLayer {
                    // Maps progress 0..1 to scale 0.4..1; for example, progress 0.5 gives 0.7, and
                    // 0 matches the exit's 0.4 target scale.
                    scaleX = progress * 0.6f + 0.4f
                    scaleY = progress * 0.6f + 0.4f
                    // The tilt starts at -15 degrees around the X axis and reaches 0 when progress
                    // is 1.
                    rotationX = (1f - progress) * -15f
                },
            )
        } else {
            OnboardEnvelope(sticker = sticker)
        }
    }
}
