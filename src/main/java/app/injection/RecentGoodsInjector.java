package app.injection;

import com.garlatec.android.ui.activity.recentgoods.RecentGoodsActivity;

/**
 * The recently viewed goods screen's activity component is cast to this type to inject the activity.
 */
public interface RecentGoodsInjector {
    void inject(RecentGoodsActivity activity);
}
