/*
 * Performs the alert activity's injection once, when its context becomes available. It casts the
 * generated component to PrimaryAlertInjector and the activity to PrimaryAlertActivity.
 */
package app.injection;

import com.garlatec.android.ui.activity.PrimaryAlertActivity;

public final class PrimaryAlertActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final PrimaryAlertActivityBase activity;


    public PrimaryAlertActivityInjector(PrimaryAlertActivityBase primaryAlertActivityBase) {
        this.activity = primaryAlertActivityBase;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag is set before injecting, so repeat callbacks are skipped. A
        // PrimaryAlertActivityBase subclass other than PrimaryAlertActivity would fail the cast.
        if (!activity.injected) {
            activity.injected = true;
            ((PrimaryAlertInjector) activity.generatedComponent()).inject((PrimaryAlertActivity) activity);
        }
    }
}
