package compose

import android.os.Build
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import graphics.BackgroundShapes
import graphics.Color2
import layout.Box

@Composable
internal fun BackgroundBox(modifier: Modifier?) {
    Box(
        a_2.b(
            g_2.d(Modifier, 1.0f),
            Color2.withAlpha(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0.5f else 0.7f,
                Color2.overlay
            ),
            BackgroundShapes.MediaOverlay
        )
    )
}
