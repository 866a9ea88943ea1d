/*
 * Renders a BrandItem as a brand entry with an image. The click handler comes from
 * LicensedIpHomeClickHandler, and display tracking goes through trackDisplayDefaults with a
 * remembered tracker.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.state2.BrandItem
import app.brand2.BrandWithImageItem
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults

/**
 * The tracking callback calls DisplayLicensedIpHomeLogger(item) and invokes its result each time
 * the callback runs.
 */
internal val BrandItemContent: @Composable (BrandItem) -> Unit = { item ->
    BrandWithImageItem(
        brand = item.brand,
        onClick = LicensedIpHomeClickHandler(item),
        modifier = Modifier
            .trackDisplayDefaults(
                item,
                rememberDisplayTracker()
            ) { DisplayLicensedIpHomeLogger(item)() }
    )
}
