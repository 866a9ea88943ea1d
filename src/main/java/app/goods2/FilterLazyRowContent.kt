/*
 * Fills a lazy row with one radio item per view-model headline. Each item receives the headlines,
 * the view model and the shared filter state.
 */
package app.goods2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.coupon.state2.CouponViewModel

/** 필터 헤드라인 컨텐츠 익명 람다 */
@Suppress("DuplicatedCode")
internal class FilterLazyRowContent(
    val viewModel: CouponViewModel,
    val itemStates: State<CouponViewModel.Filter?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyRow: LazyListScope) {
        // The headlines are read once per call, so the count and each item's content come from the
        // same list.
        val headlines = viewModel.headlines
        LazyRow.items(
            count = headlines.size,
            contentType = ListItemGetter(headlines),
            itemContent = { index -> RadioItemsComposable(headlines, viewModel, itemStates)(this, index) },
        )
    }
}
