/*
 * On click, launches a coroutine running PreOrderGuideAction in the view model's coroutine scope
 * and returns Unit at once without waiting for it. A null view model makes the click a no-op.
 */
package app.goods.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import goodsdetail.GoodsDetailViewModel;
import goodsdetail.PreOrderGuideAction;

public final class ReviewSectionClick implements Function0 {
    public final GoodsDetailViewModel viewModel;

    public ReviewSectionClick(GoodsDetailViewModel repository) {
        this.viewModel = repository;
    }

    @Override
    public final Object invoke() {
        GoodsDetailViewModel repository = this.viewModel;
        if (repository != null) {
            kotlinx.coroutines.BuildersKt.launch$default(repository.coroutineScope, null, null, new PreOrderGuideAction(repository, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
