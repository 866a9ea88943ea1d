/*
 * Emits one chip per entry, in list order, into the caller's flow row. An empty list draws
 * nothing.
 */
package app.goods.card

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip

@Composable
fun FlowRowScope.GoodsChipsContent(chips: List<SelreNoChip>) {
    for (chip in chips) {
        renderChip(chip, null)
    }
}
