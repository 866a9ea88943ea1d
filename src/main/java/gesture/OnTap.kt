package gesture

import androidx.compose.foundation.clickable
import androidx.compose.material3.ripple
import androidx.compose.ui.Modifier

/**
 * Runs [onTap] on each tap on the element; a ripple shows the press only when [showIndication]
 * (an empty area that closes a sheet is tapped without one).
 */
fun Modifier.onTap(showIndication: Boolean, onTap: () -> Unit): Modifier =
    clickable(
        interactionSource = null,
        indication = if (showIndication) ripple() else null,
        onClick = onTap,
    )
