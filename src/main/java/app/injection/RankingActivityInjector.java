/*
 * Injects a RankingActivity once its context is available, through the RankingInjector the
 * generated component is cast to.
 */
package app.injection;

import com.garlatec.android.ui.activity.RankingActivity;

public final class RankingActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final RankingActivityBase activity;


    public RankingActivityInjector(RankingActivityBase rankingActivityBase) {
        this.activity = rankingActivityBase;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // Setting the flag first means only one injection happens. A RankingActivityBase that is
        // not a RankingActivity fails the cast.
        if (!activity.injected) {
            activity.injected = true;
            ((RankingInjector) activity.generatedComponent()).inject((RankingActivity) activity);
        }
    }
}
