/*
 * Renders a LiveProfileBadgeList with LiveProfileBadgeListLayout and passes the bare Modifier, so
 * this call site sets no size or padding.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import banner.LiveProfileBadgeListLayout
import app.liveprofile.LiveProfileBadgeList

internal val ItemCardContent: @Composable (LiveProfileBadgeList) -> Unit = { item ->
    LiveProfileBadgeListLayout(
        item = item,
        modifier = Modifier,
    )
}
