/*
 * Renders the top of the delivery options. It is either a plain 20dp gap, or a padded column whose
 * end-aligned slot shows a delivery-only toggle for the SHAK and TODAY types. The enabled flag and
 * the change callback pass straight through to DeliveryToggle, which also receives the caller's
 * modifier.
 */
package app.goods.option

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.R

import app.ui2.AppColors
import app.delivery.DeliveryToggleAction
import app.delivery.DeliveryToggleComponents.DeliveryToggle

@Composable
fun DeliveryOptionHeader(
    deliveryType: DeliveryType,
    showToggle: Boolean,
    enabled: Boolean,
    onDeliveryOnlyChangedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is not applied here, and this Box always fills the width.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        if (!showToggle) {
            // Without a toggle, the header collapses to this fixed 20dp gap.
            Spacer(modifier = Modifier.height(20.dp))
        } else {
            // Vertical padding adds 16dp at the top and 12dp at the bottom. For other delivery
            // types nothing is drawn inside, yet the column is still 28dp tall.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Aligning to End pushes the toggle to the trailing edge, which is the right side
                // in left-to-right layouts.
                Box(
                    modifier = Modifier.align(Alignment.End),
                ) {
                    // Both types share the same navy color and compact icon.
                    if (deliveryType == DeliveryType.SHAK || deliveryType == DeliveryType.TODAY) {
                        val toggleColor = AppColors.Navy900
                        val icon = painterResource(R.drawable.icon_today_text_compact)
                        // 체크 상태가 바뀔 때만 토글 동작을 새로 만든다.
                        val toggleAction = remember(enabled) { DeliveryToggleAction(enabled) }
                        DeliveryToggle(
                            enabled,
                            onDeliveryOnlyChangedChanged,
                            toggleAction,
                            toggleColor,
                            icon,
                            modifier,
                        )
                    }
                }
            }
        }
    }
}
