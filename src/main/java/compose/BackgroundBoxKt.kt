/*
 * Fills the available space with the overlay color, at 0.5 alpha on API level S and above and 0.7
 * below. A null modifier falls back to a plain Modifier.
 */
package compose

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import app.ui2.AppColors

@Composable
internal fun BackgroundBox(modifier: Modifier? = null) {
    Box(
        (modifier ?: Modifier).fillMaxSize().background(AppColors.overlay.copy(alpha =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0.5f else 0.7f
            ))
    )
}
