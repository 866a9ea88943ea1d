/*
 * Declares the single inject method a component exposes for PrimaryAlertActivity instances.
 */
package app.injection;

import com.garlatec.android.ui.activity.PrimaryAlertActivity;

public interface PrimaryAlertInjector {
    void inject(PrimaryAlertActivity activity);
}
