/*
 * Lays out the camera overlay as a column whose parts stack from top to bottom: the close bar,
 * then the guide, which takes all leftover height, then the shot button row and a box as tall as
 * the bottom system bar. The guide records its own height with onSizeChanged and caps the frame's
 * height from it. The frame's position goes to a PhotoRectListener, which is also handed the
 * guideHeight state. The spacers beside the frame read that state for their height, so the dimming
 * wraps the frame on every side.
 */
package recognitioncomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.preview.PhotoRectListener
import app.ui.suspendClickable
import com.garlatec.android.R

/**
 * The recognition camera's overlay over the preview: a close icon on a dark top bar, the guide frame
 * (width / height = [frameRatio]) whose bounds go to [onCropRect], with [guideMessage] in it and the
 * shooting hint under it, and the shot button over a gradient that covers the bottom inset. Everything
 * but the frame is dimmed.
 */
@Composable
fun RecognitionOverlay(
    guideMessage: String?,
    frameRatio: Float,
    onCropRect: (Rect) -> Unit,
    onClose: () -> Unit,
    onCapture: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The light scrim lies behind every part except the inside of the frame. The darker one is
    // used only at the top and bottom edges, where the gradients fade into it.
    val scrim = Color.Black.copy(alpha = 0.12f)
    val darkScrim = Color.Black.copy(alpha = 0.34f)
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The gradient background comes before windowInsetsPadding, so it also covers the status
        // bar area. The icon is placed below that area.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(darkScrim, scrim)))
                .windowInsetsPadding(WindowInsets.systemBars),
        ) {
            // Padding comes after the click modifier, so the touch area is 10 + 24 + 10 = 44dp
            // square while the drawn icon stays 24dp.
            Icon(
                painterResource(R.drawable.icon_navi_close),
                "닫기",
                Modifier
                    .align(Alignment.TopStart)
                    .suspendClickable(true) { onClose() }
                    .padding(10.dp)
                    .size(24.dp),
                tint = Color.White,
            )
        }
        // weight(1f) gives the guide all the height that the bar, the button row and the inset box
        // leave over.
        RecognitionGuide(
            guideMessage,
            frameRatio,
            onCropRect,
            scrim,
            Modifier
                .fillMaxWidth()
                .weight(1f),
        )
        Box(Modifier.fillMaxWidth().background(scrim)) {
            // Modifier order sets the button's look. It is a 68dp circle, clipped before the click
            // so touches stay round, with a 4dp white ring. Inside the 8dp padding sits a white
            // disc of 68 - 2 × 8 = 52dp.
            Box(
                Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 24.dp)
                    .size(68.dp)
                    .clip(CircleShape)
                    .suspendClickable(true) { onCapture() }
                    .border(4.dp, Color.White, CircleShape)
                    .padding(8.dp)
                    .background(Color.White, CircleShape),
            )
        }
        // As tall as the bottom system bar inset, and 0 when there is none, so the button row
        // stays above the navigation bar.
        Box(
            Modifier
                .windowInsetsBottomHeight(WindowInsets.systemBars)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(scrim, darkScrim))),
        )
    }
}

/** Dimmed spacers around the guide frame; the frame's height is at most the space left for it and the hint. */
@Composable
private fun RecognitionGuide(
    label: String?,
    ratio: Float,
    onCropRect: (Rect) -> Unit,
    background: Color,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    val containerHeight = remember { mutableIntStateOf(0) }
    val guideHeight = remember { mutableIntStateOf(0) }
    // Converts the pixel height held in guideHeight to dp for the side spacers. It is 0dp until
    // something writes guideHeight.
    val frameHeight = with(density) { guideHeight.intValue.toDp() }
    // Stores the column's measured height in pixels. The frame's height limit below reads it, so
    // the limit tracks resizes.
    Column(modifier.onSizeChanged { containerHeight.intValue = it.height }, horizontalAlignment = Alignment.CenterHorizontally) {
        // This spacer and the one at the end share the leftover height equally, which centres the
        // frame and hint vertically.
        Box(Modifier.fillMaxWidth().weight(1f).background(background))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each side spacer takes half the width the frame leaves and the frame's height, so
            // the area beside the frame is dimmed too.
            Box(Modifier.weight(1f).height(frameHeight).background(background))
            // At font scale 1 and a 600dp container this is 600 - 34 - 50 = 516dp. On the first
            // pass the container height is 0, so the value is negative.
            val maxHeight = with(density) { containerHeight.intValue.toDp() } - 34.dp - with(density) { 50.sp.toDp() }
            // The coerced maximum of at least 0dp keeps the negative first-pass value from
            // reaching heightIn. aspectRatio then sets width = height × ratio within that limit.
            // The listener is remembered per onCropRect, so a new one is made only when the
            // callback changes.
            Box(
                Modifier
                    .heightIn(max = maxHeight.coerceAtLeast(0.dp))
                    .aspectRatio(ratio)
                    .onGloballyPositioned(remember(onCropRect) { PhotoRectListener(onCropRect, guideHeight) })
                    .background(background, RoundedCornerShape(8.dp))
                    .border(2.dp, Color.White, RoundedCornerShape(8.dp)),
            ) {
                // Without a label the frame shows only its border and the scrim.
                if (label != null) {
                    Text(
                        label,
                        Modifier
                            .align(Alignment.Center)
                            .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(8.dp))
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Box(Modifier.weight(1f).height(frameHeight).background(background))
        }
        // Fixed hint text under the frame, dimmed like the spacers.
        Text(
            "어두운 배경에서 빛 반사에 주의하고\n영역에 맞춰 자동 촬영이 안 되면 직접 촬영해주세요",
            Modifier.fillMaxWidth().background(background).padding(top = 16.dp, bottom = 18.dp),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Box(Modifier.fillMaxWidth().weight(1f).background(background))
    }
}
