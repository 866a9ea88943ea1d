package button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import buttontype.ButtonType
import icon.IconAlignment

/** Design-system button: a sized, typed button with an optional icon before or after its text. */
@Composable
fun AppButton(
    text: String,
    style: ButtonStyle,
    type: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconAlignment: IconAlignment = IconAlignment.TextStart,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(style.height),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = type.container, contentColor = type.content),
        contentPadding = PaddingValues(horizontal = style.horizontalPadding),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null && iconAlignment == IconAlignment.TextStart) Icon(icon, null, Modifier.size(16.dp))
            Text(text = text, maxLines = 1)
            if (icon != null && iconAlignment == IconAlignment.TextEnd) Icon(icon, null, Modifier.size(16.dp))
        }
    }
}
