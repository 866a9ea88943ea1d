/*
 * Returns appBar from the binder's viewModel state, following binder.viewModel.state on each
 * invoke so a replaced state object is picked up.
 */
package goodsdetail.ui;

import kotlin.jvm.functions.Function0;

public final class AppBarGetter implements Function0 {
    public final GoodsDetailTabsBinderImpl binder;

    public AppBarGetter(GoodsDetailTabsBinderImpl binder) {
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        return this.binder.viewModel.state.appBar;
    }
}
