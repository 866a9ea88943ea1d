/*
 * Lazy-list item that shows AiFittingBanner with 8dp padding below it and passes the given click
 * callback straight through.
 */
package app.flow

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ClickableItemContent(
    onClick: () -> Unit
) {
    AiFittingBanner(
        modifier = Modifier.padding(bottom = 8.dp),
        onClick = onClick
    )
}
