/*
 * The activity's injected flag guards injection: the first context-available callback sets it and
 * passes the activity, cast to SyroLixGuideActivity, to the component's
 * SyroLixGuideInjector.inject, and later callbacks do nothing.
 */
package app.injection;

import com.garlatec.android.ui.activity.SyroLixGuideActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects SyroLixGuideActivity members once the activity's context is available.
 */
public final class SyroLixGuideInjectionListener implements OnContextAvailableListener {
    public final SyroLixGuideBaseActivity activity;

    public SyroLixGuideInjectionListener(SyroLixGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context owner) {
        SyroLixGuideBaseActivity activity = this.activity;
        if (!activity.injected) {
            // Setting the flag before inject means an exception thrown inside inject still leaves
            // it true, so injection is not retried.
            activity.injected = true;
            ((SyroLixGuideInjector) activity.getComponent()).inject((SyroLixGuideActivity) activity);
        }
    }
}
