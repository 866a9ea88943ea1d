/*
 * Listener that injects a SplashBaseActivity once: on the first context-available callback it sets
 * injected and passes the activity, cast to SplashActivity, to the component's SplashInjector.
 */
package app.injection;

import com.garlatec.android.ui.activity.SplashActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashInjectionListener implements OnContextAvailableListener {
    public final SplashBaseActivity activity;

    public SplashInjectionListener(SplashBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context owner) {
        SplashBaseActivity activity = this.activity;
        if (!activity.injected) {
            // Because the flag is set first, a failure inside inject is not retried on a later
            // callback.
            activity.injected = true;
            ((SplashInjector) activity.getComponent()).inject((SplashActivity) activity);
        }
    }
}
