package app.injection;

import com.garlatec.android.ui.activity.marketinfo.MarketInfoActivity;

/**
 * The shop information screen's activity component is cast to this type to inject the activity.
 */
public interface MarketInfoInjector {
    void inject(MarketInfoActivity activity);
}
