/*
 * Supplies the body of the goods bottom sheet as a composable lambda that receives the sheet
 * scope, a Composer and change flags. Each run reads the current search state and remembers a set
 * of callbacks in consecutive replace groups. It then passes them, together with a goods getter,
 * to SearchGoodsPanel, which fills the sheet's remaining weight. The search-bar, filter and query
 * callbacks write to the view model's search state through the small Ref classes, and goods is
 * read lazily from goodsState.
 */
package app.goodsselect2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runtime.LazyValue
import app.search.SearchGoodsState
import app.sheet.BottomSheetScope
import app.ui.pages.ComposerUtil
import commerce.goods.GoodsItemPresenter
import commerce.goods.GoodsOptionPresenter
import compose.content.SearchGoodsPanel
import story.editor.StoryGoodsViewModel

class GoodsSheetContent(
    val goodsState: LazyValue<List<GoodsItemPresenter>>,
    val viewModel: StoryGoodsViewModel,
    val onClose: () -> Unit,
    val onSelectGoods: (Long) -> Unit,
    val filterState: LazyValue<SearchGoodsState>,
) : Function3<BottomSheetScope, Composer, Int, Unit>
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: BottomSheetScope,
        composer: Composer,
        changed: Int,
    )
    {
        val dirty: Int
        // Adds whether scope changed only when the incoming flags carry nothing about it;
        // otherwise the caller's flags are used as they are.
        dirty =
            if ((changed and 6) == 0)
                changed or (if (composer.changed(scope)) 4 else 2)
            else
                changed

        // On a skip none of the groups below are visited, so their remembered callbacks stay as
        // they were.
        if ((dirty and 19) == 18 && composer.skipping)
        {
            composer.skipToGroupEnd()
        }
        else
        {
            // Read once per run, so the panel gets this snapshot, while goods is read through a
            // getter each time it is called.
            val state = filterState.value

            // Each callback is remembered and only recreated when what it captures changes.
            composer.startReplaceGroup(5004770)
            val goodsChanged = composer.changed(goodsState)
            var goodsValue = composer.rememberedValue()
            if (goodsChanged || goodsValue === Composer.Empty)
            {
                // The getter reads goodsState.value on every call, so the panel sees the latest
                // list without the lambda being rebuilt; it is rebuilt only when goodsState itself
                // changes.
                goodsValue = { goodsState.value }
                composer.updateRememberedValue(goodsValue)
            }
            val goods = goodsValue as () -> List<GoodsItemPresenter>
            composer.endReplaceGroup()

            // These groups share one key and are matched by position, so their order must stay the
            // same between runs; reordering them would hand one callback's remembered value to
            // another callback's cast.
            composer.startReplaceGroup(5004770)
            val toggleChanged = composer.changedInstance(viewModel)
            var toggleValue = composer.rememberedValue()
            if (toggleChanged || toggleValue === Composer.Empty)
            {
                toggleValue = ToggleSearchBarRef(viewModel)
                composer.updateRememberedValue(toggleValue)
            }
            composer.endReplaceGroup()
            val toggleSearchBar = toggleValue as () -> Unit

            composer.startReplaceGroup(5004770)
            val selectChanged = composer.changedInstance(viewModel)
            var selectValue = composer.rememberedValue()
            if (selectChanged || selectValue === Composer.Empty)
            {
                selectValue = SelectFilterRef(viewModel)
                composer.updateRememberedValue(selectValue)
            }
            composer.endReplaceGroup()
            val selectFilter = selectValue as (Long?) -> Unit

            composer.startReplaceGroup(5004770)
            val queryChanged = composer.changedInstance(viewModel)
            var queryValue = composer.rememberedValue()
            if (queryChanged || queryValue === Composer.Empty)
            {
                queryValue = UpdateQueryRef(viewModel)
                composer.updateRememberedValue(queryValue)
            }
            composer.endReplaceGroup()
            val updateQuery = queryValue as (String) -> Unit

            composer.startReplaceGroup(5004770)
            val clickChanged = composer.changedInstance(viewModel)
            var clickValue = composer.rememberedValue()
            if (clickChanged || clickValue === Composer.Empty)
            {
                // Bound reference that the panel receives as onClose, while the onClose passed in
                // here becomes onPressBack.
                clickValue = viewModel::clickFunction
                composer.updateRememberedValue(clickValue)
            }
            composer.endReplaceGroup()
            val clickFunction = clickValue as () -> Unit

            // Remembered once with no key: loading options always returns an empty list, and the
            // availability check always returns false, whatever id is given.
            composer.startReplaceGroup(1849434622)
            var loadOptionsValue = composer.rememberedValue()
            if (loadOptionsValue === Composer.Empty)
            {
                loadOptionsValue = { _: Long -> emptyList<GoodsOptionPresenter>() }
                composer.updateRememberedValue(loadOptionsValue)
            }
            val loadOptions = loadOptionsValue as (Long) -> List<GoodsOptionPresenter>
            var availabilityValue = ComposerUtil.runGroup(1849434622, composer)
            if (availabilityValue === Composer.Empty)
            {
                availabilityValue = { _: Long -> false }
                composer.updateRememberedValue(availabilityValue)
            }
            val checkAvailability = availabilityValue as (Long) -> Boolean
            composer.endReplaceGroup()

            // Weight 1 with fill lets the panel take the sheet's leftover space.
            val modifier = scope.weight(Modifier, 1.0f, true)
            SearchGoodsPanel(
                state = state,
                goods = goods,
                viewModel = viewModel,
                onPressBack = onClose,
                onToggleSearchBar = toggleSearchBar,
                filterState = selectFilter,
                onUpdateQuery = updateQuery,
                onClose = clickFunction,
                onGotoGoods = onSelectGoods,
                onLoadOptions = loadOptions,
                onCheckAvailability = checkAvailability,
                modifier = modifier,
                composer = composer,
                changed = 805306376,
                changed1 = 6,
                default = 0,
            )
        }
    }
}
