/*
 * Holds ready-made composable lambdas for a list screen: a scroll-to-top button that hands its
 * callback straight to ActionButtons, and two 64 dp icons for empty states. Both icons pass a null
 * content description, so accessibility services treat them as decorative.
 */
package app.flow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.ActionButtons
import com.garlatec.android.R

object EmptyStateComposables {
    val scrollToTopButton: @Composable (scrollToTop: () -> Unit) -> Unit = { scrollToTop ->
        ActionButtons.scrollToTopButton(onClick = scrollToTop)
    }
    val emptyFastIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.icon_empty_fast),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )
    }
    val emptyZzimIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.icon_empty_zzim),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )
    }
}
