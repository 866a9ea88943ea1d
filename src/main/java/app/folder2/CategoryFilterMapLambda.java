/*
 * Builds a two-entry analytics map from the category selected in the view model, read at call
 * time. The entries are the category's sno as a String and its name.
 */
package app.folder2;

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import analytics.AnalyticsParam;
public final class CategoryFilterMapLambda implements kotlin.jvm.functions.Function0 {
    public final FolderGoodsViewModel viewModel;

    public CategoryFilterMapLambda(FolderGoodsViewModel folderGoodsViewModel) {
        this.viewModel = folderGoodsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Pair<String, ?>[] pairArr = new Pair[2];
        FolderGoodsViewModel folderGoodsViewModel = this.viewModel;
        // The selection is read once per call, so each invoke reflects the flow's value at that
        // moment.
        CategoryFilterItem categoryFilterItem = folderGoodsViewModel.getCategoryState().getSelectedItemFlow().getValue();
        // String.valueOf turns the sno into text, so a sno of 42 is stored as "42".
        pairArr[0] = AnalyticsParam.CATEGORY_SNO.pairWith(String.valueOf(categoryFilterItem.getSno()));
        pairArr[1] = AnalyticsParam.CATEGORY_NAME.pairWith(categoryFilterItem.getName());
        return MapsKt.mapOf(pairArr);
    }
}
