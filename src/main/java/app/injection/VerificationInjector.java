/*
 * Declares the single inject method a component exposes for VerificationActivity instances.
 */
package app.injection;

import com.garlatec.android.ui.activity.VerificationActivity;

public interface VerificationInjector {
    void inject(VerificationActivity activity);
}
