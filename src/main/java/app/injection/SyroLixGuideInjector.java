/*
 * Declares the single inject method a component exposes for SyroLixGuideActivity instances.
 */
package app.injection;

import com.garlatec.android.ui.activity.SyroLixGuideActivity;

public interface SyroLixGuideInjector {
    void inject(SyroLixGuideActivity activity);
}
