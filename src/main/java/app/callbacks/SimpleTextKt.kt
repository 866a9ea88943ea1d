@file:JvmName("SimpleTextKt")

package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle

/**
 * One 56dp-high row of a bottom sheet: the text centred vertically with 16dp side padding, the
 * whole row clickable (throttled, so a double tap runs onClick once). The text takes the material
 * defaults (LocalContentColor, LocalTextStyle).
 */
@Composable
fun SimpleText(modifier: Modifier, text: String, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickableThrottle(true) { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
    }
}
