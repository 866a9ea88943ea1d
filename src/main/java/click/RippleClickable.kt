package click

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.launch

/**
 * Clickable with a ripple kept inside the element's bounds. [onClick] runs in the composition's
 * scope; a long press is taken only when [onLongClick] is given.
 */
fun Modifier.rippleClickable(
    onLongClick: (() -> Unit)? = null,
    onClick: suspend () -> Unit,
): Modifier = composed {
    val scope = rememberCoroutineScope()
    combinedClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(bounded = true),
        onLongClick = onLongClick,
    ) {
        scope.launch { onClick() }
    }
}
