/*
 * Runs when the activity's context becomes available and injects the goods-detail activity through
 * its component, but only on the first call, using the activity's injected flag to skip later
 * ones.
 */
package goodsdetail.ui;

import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableInjector implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ContextAvailableInjector(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The casts below require the component to implement GoodsDetailInjector and the activity
        // to be a GoodsDetailActivity; otherwise ClassCastException is thrown.
        HiltBaseActivity activity = this.activity;
        // Inject only once, on the first available context.
        if (!activity.injected) {
            // The flag is set before injection runs, so a later context callback does not inject
            // again even if this one throws.
            activity.injected = true;
            ((GoodsDetailInjector) activity.getComponent()).injectGoodsDetailActivity((GoodsDetailActivity) activity);
        }
    }
}
