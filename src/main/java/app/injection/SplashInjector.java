/*
 * Declares the single inject method a component exposes for SplashActivity instances.
 */
package app.injection;

import com.garlatec.android.ui.activity.SplashActivity;

public interface SplashInjector {
    void inject(SplashActivity activity);
}
