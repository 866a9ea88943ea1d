/*
 * Renders each chip of the list in list order inside a FlowRow scope, with one renderChip call per
 * chip, so an empty list draws nothing.
 */
package banner

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import app.goods.card.ChipContent
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip

private class GoodsChipRow(
  private val chips: List<SelreNoChip>,
) {
  @Composable
  fun FlowRowScope.invoke() {
    chips.forEach {
      ChipContent.renderChip(
        chip = it,
      )
    }
  }
}
