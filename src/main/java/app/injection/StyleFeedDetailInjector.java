package app.injection;

import com.garlatec.android.ui.activity.marketgoodsreview.StyleFeedDetailActivity;

/**
 * The market style feed screen's activity component is cast to this type to inject the activity.
 */
public interface StyleFeedDetailInjector {
    void inject(StyleFeedDetailActivity activity);
}
