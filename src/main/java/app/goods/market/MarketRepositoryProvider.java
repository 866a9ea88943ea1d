/*
 * Returns the category filter view model held by the view model's filterStateProvider, fetched
 * anew on each invocation.
 */
package app.goods.market;

import kotlin.jvm.functions.Function0;

import app.activityresult2.CategoryFilterViewModelImpl;

public final class MarketRepositoryProvider implements Function0 {

    public final NewGoodsMarketsViewModel viewModel;

    public MarketRepositoryProvider(NewGoodsMarketsViewModel newGoodsMarketsViewModel) {

        this.viewModel = newGoodsMarketsViewModel;
    }

    @Override
    public final Object invoke() {

        // The cast throws ClassCastException if the provider yields any other type.
        return (CategoryFilterViewModelImpl) this.viewModel.filterStateProvider.get();
    }
}
