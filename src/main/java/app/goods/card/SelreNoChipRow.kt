/*
 * Acts as a callable FlowRow content block that calls renderChip once per chip, in list order.
 */
package app.goods.card

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip

/**
 * FlowRow content that renders each chip in order.
 */
class SelreNoChipRow(
    private val chips: List<SelreNoChip>,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        chips.forEach { chip ->
            renderChip(chip)
        }
    }
}
