/*
 * Holds one shared composable lambda that draws the chevron-down drawable at 16 dp, tinted with
 * the caller's color. It sets no content description, so the icon is purely decorative.
 */
package app.filter.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R

internal object ChevronIconHolder {
    /**
     * It is stored as a value so it fits a (Color) -> Unit icon slot directly, such as the icon
     * parameter of ToggleFilterChip.
     */
    val chevronIconDefault: @Composable (Color) -> Unit = { color ->
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.icon_chevron_down),
            tint = color,
            contentDescription = null,
        )
    }
}
