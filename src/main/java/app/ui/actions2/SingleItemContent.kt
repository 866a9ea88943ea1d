/*
 * Renders an assemble-filter view model as a goods list, passing the model itself in as its state.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.state2.AssembleFilterViewModel
import app.review2.AssembleFilterGoodsList

internal val SingleItemContent: @Composable (AssembleFilterViewModel) -> Unit = { item ->
    AssembleFilterGoodsList(
        state = item,
    )
}
