/*
 * Listener that injects a VerificationBaseActivity once: it checks and sets injected, then casts
 * the component to VerificationInjector and injects the activity as a VerificationActivity.
 */
package app.injection;

import com.garlatec.android.ui.activity.VerificationActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class VerificationInjectionListener implements OnContextAvailableListener {
    public final VerificationBaseActivity activity;

    public VerificationInjectionListener(VerificationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context owner) {
        VerificationBaseActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before inject, so repeat callbacks are skipped; a
            // non-VerificationActivity instance makes the cast fail.
            activity.injected = true;
            ((VerificationInjector) activity.getComponent()).inject((VerificationActivity) activity);
        }
    }
}
