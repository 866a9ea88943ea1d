/*
 * Draws a 96 dp circular, throttled-click record control that changes look with the recording
 * flag. When idle it shows a white dot inside a faint white ring. While recording, it fills the
 * circle with a translucent white, turns the dot into a rounded square and overlays a blue
 * progress arc. Progress is pulled from a lambda rather than passed as a value.
 */
package app.selrovo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle

// ===================== 녹화 버튼 =====================
@Composable
fun RecordButton(
    recording: Boolean,
    getRecordingProgress: () -> Float,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = CircleShape
    val outerSize = 96.dp

    // The clip comes before the background and border, so both are cut to the circle.
    Box(
        modifier
            .size(outerSize)
            .clip(shape)
            .clickableThrottle(false, onClick = onClick)
            .then(
                if (recording) {
                    // RectangleShape still looks round here, because the earlier clip already
                    // trims this fill to the circle.
                    Modifier.background(Color.White.copy(alpha = 0.2f), RectangleShape)
                } else {
                    Modifier.border(4.dp, Color.White.copy(alpha = 0.3f), shape)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The 28 dp dot goes from a circle to a square with 4 dp corners, like a stop symbol,
        // while recording.
        Box(
            Modifier
                .size(28.dp)
                .background(Color.White, if (recording) RoundedCornerShape(4.dp) else shape)
        )
        if (recording) {
            // getRecordingProgress is read during composition, so the arc only moves when this
            // composable recomposes. The indicator takes a fraction from 0 to 1, so 0.5f draws
            // half the ring.
            CircularProgressIndicator(
                progress = getRecordingProgress(),
                modifier = Modifier.size(outerSize),
                color = Color(0xFF2572F7),
                strokeWidth = 4.dp
            )
        }
    }
}
