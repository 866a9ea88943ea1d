/*
 * Reports whether the activity's launching intent carries the boolean extra result_only, returning
 * false when it is absent.
 */
package app.search.ui2;

import com.garlatec.android.ui.activity.search.SearchActivity;

import kotlin.jvm.functions.Function0;

public final class ResultOnlyProvider implements Function0 {
    public final SearchActivity activity;

    public ResultOnlyProvider(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SearchActivity this_ = this.activity;
        return Boolean.valueOf(this_.getIntent().getBooleanExtra("result_only", false));
    }
}
