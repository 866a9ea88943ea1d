package goodsdetail.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideViewsAction implements Function0 {
    public final GoodsDetailTabsBinder binder;

    public HideViewsAction(GoodsDetailTabsBinder binder) {
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        GoodsDetailTabsBinder goodsDetailTabsBinderImpl = this.binder;
        // The like icon becomes INVISIBLE and keeps its space. Its layout becomes GONE and
        // gives its space up.
        goodsDetailTabsBinderImpl.getBinding().iconBigZzim.setVisibility(View.INVISIBLE);
        goodsDetailTabsBinderImpl.getBinding().layoutBigZzim.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
