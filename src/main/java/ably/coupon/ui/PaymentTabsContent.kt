/*
 * Renders one bordered button per skin item inside a FlowRow scope. A button is marked as selected
 * when its item's key matches the key of selectedItem.
 */
package ably.coupon.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.main.SelectableSkinInfoParam
import app.ui.clickableThrottle
import app.ui2.BorderedButton

@OptIn(ExperimentalLayoutApi::class)
class PaymentTabsContent(val items : SelectableSkinInfoParam.SkinSection, val viewModel : SubmitSheetFragment, val selectedItem : State<SelectableSkinInfoParam.SkinInfoItem?>) {
    @Composable
    operator fun invoke(scope: FlowRowScope) = with(scope) {
        for(item in items.itemList){
            BorderedButton(
                text = item.name,
                selected = (selectedItem.value?.key == item.key),
                modifier = Modifier.clickableThrottle(true) {
                    // A throttled click stores the item in the sheet view model's selectedSkin;
                    // the highlight is decided by key equality, not by instance identity.
                    viewModel.viewModel.selectedSkin.value = item
                }
            )
        }
    }
}
