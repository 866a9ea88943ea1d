package app.injection;

import com.garlatec.android.ui.activity.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {
    public final SplashActivity $activity;


    public SplashFailureListener(SplashActivity activity) {
        this.$activity = activity;
    }

    /**
     * The exception is ignored. Any failure starts UpdatableFlagReset on a scope from the
     * activity's dispatcher.
     */
    @Override
    public final void onFailure(Exception it) {
        sb0.i_2.c(sb0.n0_2.a($activity.getCoroutineDelegate().getDispatcher()), null, null, new UpdatableFlagReset($activity, null), 3);
    }
}
