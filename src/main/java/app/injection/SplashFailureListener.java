/*
 * When a task fails, starts an UpdatableFlagReset coroutine for the splash activity. The coroutine
 * runs in a scope built from the activity's coroutine delegate dispatcher.
 */
package app.injection;

import com.garlatec.android.ui.activity.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {
    public final SplashActivity $activity;


    public SplashFailureListener(SplashActivity activity) {
        this.$activity = activity;
    }

    @Override
    public final void onFailure(Exception it) {
        // A new scope is created for each failure, and the UpdatableFlagReset receives the
        // activity along with null.
        kotlinx.coroutines.BuildersKt.launch$default(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope($activity.getCoroutineDelegate().getDispatcher()), null, null, new UpdatableFlagReset($activity, null), 3, null);
    }
}
