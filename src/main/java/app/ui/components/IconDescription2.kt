/*
 * Composes the header icon's description as tooltip text, using the theme's tooltip color and
 * typography.
 */
package app.ui.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.header.HeaderIcon
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.material3.Text

class IconDescription2(
    private val icon: HeaderIcon
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // A null description renders nothing, so the balloon body is empty.
        icon.description?.let {
            // The fixed 300dp width makes long descriptions wrap at the same width every time.
            Text(
                text = it,
                color = AppTheme.getSemanticColor().tooltipText,
                style = AppTypography.tooltip,
                modifier = Modifier.width(300.dp)
            )
        }
    }
}
