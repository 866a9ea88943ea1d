package goodsdetail.ui;

import android.view.View;

import app.goodsdetail.GoodsDetailDelegate;

public final class ReportClickListener implements View.OnClickListener {
    public final GoodsDetailTabsBinderImpl owner;

    public ReportClickListener(GoodsDetailTabsBinderImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        GoodsDetailDelegate goodsDetailDelegate = this.owner.selectedTabType;
        // Clicks that arrive before any tab is selected do nothing and do not throw.
        if (goodsDetailDelegate != null) {
            goodsDetailDelegate.delegate.report();
        }
    }
}
