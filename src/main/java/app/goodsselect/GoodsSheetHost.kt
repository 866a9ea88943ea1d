/*
 * Shows the report-wrong-goods sheet for the current tagged goods, with a report click that
 * dismisses through the optional story view.
 */
package app.goodsselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.goods.ui.ReportWrongGoodsSheet
import app.filter.sync.TaggedGoodsState
import app.lorsadex.presenter.StoryView

/**
 * Renders [ReportWrongGoodsSheet] for the tagged goods; clicks dismiss
 * through the optional [StoryView].
 */
internal class GoodsSheetHost(
    private val listModel: TaggedGoodsState,
    private val callbacks: StoryView?,
) {
    @Composable
    fun Content() {
        val goods = listModel.goods
        // Rebuilt only when callbacks changes; with null callbacks the click does nothing, since
        // the dismiss call is null-safe.
        val function = remember(callbacks) { createSheetCallbacks(callbacks) }
        ReportWrongGoodsSheet(
            taggedGoods = goods,
            onClickReportWrongGoods = function,
            modifier = Modifier,
        )
    }
}
