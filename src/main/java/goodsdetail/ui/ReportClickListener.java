/*
 * On a click, asks the owner for its overlay GoodsDetailDelegate and calls report on that
 * delegate's inner delegate; when the owner has no overlay, the click does nothing.
 */
package goodsdetail.ui;

import android.view.View;

import app.goodsdetail.GoodsDetailDelegate;

public final class ReportClickListener implements View.OnClickListener {
    public final GoodsDetailTabsBinder owner;

    public ReportClickListener(GoodsDetailTabsBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        GoodsDetailDelegate<?> goodsDetailDelegate = this.owner.getOverlay();
        if (goodsDetailDelegate != null) {
            goodsDetailDelegate.delegate.report();
        }
    }
}
