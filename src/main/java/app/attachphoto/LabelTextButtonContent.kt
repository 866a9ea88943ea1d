/*
 * Stores a label and, when invoked as a composable with a RowScope, emits it as a single centred
 * Text at 35 sp.
 */
package app.attachphoto

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class LabelTextButtonContent(
    private val label: String
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = label,
            fontSize = 35.sp,
            textAlign = TextAlign.Center
        )
    }
}
