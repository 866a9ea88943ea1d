package app.onboard

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garlatec.android.R
import kotlinx.coroutines.delay

/**
 * 온보딩 컨페티 Lottie 애니메이션(`ralnenia_onboard_confetti`)을 16:9 비율로 한 번 재생한다.
 *
 * 재생은 500ms 뒤에 시작되고, 1회 재생이 끝나면 [onPlayed] 가 호출된다.
 *
 * @param modifier 애니메이션에 적용할 Modifier.
 * @param onPlayed 애니메이션 1회 재생이 끝났을 때 호출되는 콜백.
 */
@Composable
fun showConfetti(
    modifier: Modifier,
    onPlayed: () -> Unit,
) {
    // 1) Lottie 컴포지션을 res/raw 의 애셋에서 로드한다.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.ralnenia_onboard_confetti),
    )

    // 2) 재생 시작 플래그. 500ms 뒤에 켠다.
    val isPlaying = remember { mutableStateOf(false) }
    // Keyed on Unit, so the 500ms wait runs once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        delay(500L)
        isPlaying.value = true
    }

    // 3) isPlaying=true 가 될 때만 진행되며, iteration 1 이므로 한 번만 재생된다.
    val progress = animateLottieCompositionAsState(
        composition,
        isPlaying = isPlaying.value,
        iterations = 1,
    )

    // 4) 재생이 종료(progress=1.0)되면 상위 컴포지션에 통지한다.
    val isFinished = isPlaying.value && progress.value >= 1f
    // Keyed on isFinished, so onPlayed fires once when it turns true, not every frame after.
    // Requiring isPlaying ignores any progress reported before the delay ends.
    LaunchedEffect(isFinished) {
        if (isFinished) {
            onPlayed()
        }
    }

    // 5) 폭죽은 가로 비율 16:9 프레임에 그려진다.
    LottieAnimation(
        composition,
        { progress.value },
        modifier.aspectRatio(16f / 9f),
    )
}
