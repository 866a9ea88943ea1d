/*
 * Draws a 40dp scroll-to-top button with 16dp of bottom padding that runs the given callback when
 * tapped.
 */
package app.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.scrollToTopButton
@Composable
fun ScreenTopBarNavButton(
    scrollToTop: () -> Unit,
) {
    scrollToTopButton(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .size(40.dp),
        onClick = remember(scrollToTop) { { scrollToTop() } },
    )
}
