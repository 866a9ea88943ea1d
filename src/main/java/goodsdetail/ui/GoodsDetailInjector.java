/*
 * Declares the single injection entry point that ContextAvailableInjector calls on the activity's
 * component.
 */
package goodsdetail.ui;

import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity;

public interface GoodsDetailInjector {
    void injectGoodsDetailActivity(GoodsDetailActivity goodsDetailActivity);
}
