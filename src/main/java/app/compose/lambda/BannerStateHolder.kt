package app.compose.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * The action buttons drawn over story content (like, cart, count, decorate, more).
 */
object BannerStateHolder {

    /**
     * One action button: [icon] centred in a box announced as a button named [contentDescription].
     * Clicks come from [modifier].
     */
    @Composable
    fun Button(
        contentDescription: String,
        modifier: Modifier = Modifier,
        icon: @Composable () -> Unit,
    ) {
        Box(
            modifier = modifier.semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
                role = Role.Button
            },
            contentAlignment = Alignment.Center,
        ) {
            icon()
        }
    }
}
