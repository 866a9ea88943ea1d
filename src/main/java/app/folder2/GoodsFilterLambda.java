/*
 * A goods-item predicate that also keeps a count in step. An item matches by the given predicate
 * when one is set, or else when its goods sno is not in selectedSnos. Each match lowers the view
 * model's toggle count by one. A null item never matches and changes nothing. The match is
 * returned as a Boolean.
 */
package app.folder2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.delivery2.FolderDescriptorViewModel;

import commerce.goods.GoodsItemPresenter;

public final class GoodsFilterLambda implements kotlin.jvm.functions.Function1 {
    public final Function1 predicate;
    public final List selectedSnos;
    public final FolderGoodsViewModel viewModel;

    public GoodsFilterLambda(Function1 predicate, List selectedSnos, FolderGoodsViewModel viewModel) {
        this.predicate = predicate;
        this.selectedSnos = selectedSnos;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GoodsItemPresenter goodsItemPresenter = (GoodsItemPresenter) obj;
        boolean matches = false;
        if ((goodsItemPresenter != null ? goodsItemPresenter : null) != null) {
            Function1 function1 = this.predicate;
            if (function1 != null) {
                // When a predicate is present, selectedSnos is not consulted at all.
                matches = ((Boolean) function1.invoke(goodsItemPresenter.getGoodsSno())).booleanValue();
            } else if (!this.selectedSnos.contains(goodsItemPresenter.getGoodsSno())) {
                matches = true;
            }
            if (matches) {
                FolderDescriptorViewModel folderDescriptorViewModel = this.viewModel.getToggleState();
                // The count is read from getToggleCount and written through getToggleCountState. A
                // stored 3 becomes 2 for one matched item.
                int intValue = folderDescriptorViewModel.getToggleCount().getValue().intValue() - 1;
                MutableStateFlow<Integer> mutableStateFlow = folderDescriptorViewModel.getToggleCountState();
                Integer valueOf = Integer.valueOf(intValue);
                // getClass() throws NullPointerException if the flow is null, before setValue
                // runs.
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(valueOf);
            }
        }
        return Boolean.valueOf(matches);
    }
}
