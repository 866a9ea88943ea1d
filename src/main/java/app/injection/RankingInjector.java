/*
 * Declares the single inject method a component exposes for RankingActivity instances.
 */
package app.injection;

import com.garlatec.android.ui.activity.RankingActivity;

public interface RankingInjector {
    void inject(RankingActivity activity);
}
