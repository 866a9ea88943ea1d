/*
 * Builds a lazy list of tagged goods inside a sheet column, with 16dp side padding and 8dp gaps
 * between rows. Each row is drawn by one shared TaggedGoodsItemContent for the same list.
 */
package app.goods.ui

import app.filter.sync.TaggedGoodsItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope

internal class TaggedGoodsListContent(
  private val goods: List<TaggedGoodsItem>,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    p1: ColumnScope,
  ) {
    LazyColumn(
      modifier = with(p1) {
        // weight with fill = false limits the list to the column's remaining height but never
        // stretches it past its content. Short lists stay compact, and long ones scroll.
        Modifier.fillMaxWidth().weight(1f, fill = false)
      },
      contentPadding = PaddingValues(horizontal = 16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      content = remember(goods) {
        val itemContent = TaggedGoodsItemContent(goods)
        // LazyColumn keys must be unique, so two entries with the same goodsSno would throw.
        val rows: LazyListScope.() -> Unit = {
          // One row per tagged goods, keyed by its goodsSno.
          items(goods.size, key = { goods[it].tagged.goods.item.goodsSno }) { itemContent(this, it) }
        }
        rows
      },
    )
  }
}
