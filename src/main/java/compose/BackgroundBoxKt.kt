package compose

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import graphics.BackgroundShapes
import graphics.Color2
import layout.Box
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight

@Composable
internal fun BackgroundBox(modifier: Modifier?) {
    Box(
        Modifier.fillMaxHeight(1.0f).background(androidx.compose.ui.graphics.Color(Color2.withAlpha(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0.5f else 0.7f,
                Color2.overlay
            )), BackgroundShapes.MediaOverlay)
    )
}
