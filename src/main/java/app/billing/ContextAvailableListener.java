/*
 * Runs member injection the first time a HiltBillingActivity gets a context. The activity's
 * constructor registers this listener. Before injecting, it sets the activity's shared injected
 * flag, so later context callbacks skip the work.
 */
package app.billing;

import com.meltatec.feature.billing.ui.InAppBillingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltBillingActivity activity;

    public ContextAvailableListener(HiltBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltBillingActivity hiltBillingActivity = this.activity;
        // Inject only once, on the first available context
        if (!hiltBillingActivity.injected) {
            hiltBillingActivity.injected = true;
            BillingActivityInjector billingActivityInjector = (BillingActivityInjector) hiltBillingActivity.component();
            // The cast only works for InAppBillingActivity subclasses; any other
            // HiltBillingActivity throws ClassCastException here.
            billingActivityInjector.inject((InAppBillingActivity) hiltBillingActivity);
        }
    }
}
