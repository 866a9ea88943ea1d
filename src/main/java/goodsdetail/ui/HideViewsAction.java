package goodsdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideViewsAction implements Function0 {
    public final GoodsDetailTabsBinderImpl binder;

    public HideViewsAction(GoodsDetailTabsBinderImpl binder) {
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        GoodsDetailTabsBinderImpl goodsDetailTabsBinderImpl = this.binder;
        // The tab bar becomes INVISIBLE and keeps its space. The tab content becomes GONE and
        // gives its space up.
        goodsDetailTabsBinderImpl.binding.tabBar.setVisibility(4);
        goodsDetailTabsBinderImpl.binding.tabContent.setVisibility(8);
        return Unit.INSTANCE;
    }
}
