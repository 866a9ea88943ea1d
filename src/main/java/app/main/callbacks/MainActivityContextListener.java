/*
 * Runs the view-binding main activity's injection once a context is available. The first call
 * marks the activity injected and passes it to the generated component, cast to the main activity
 * injector. Later calls return at once.
 */
package app.main.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garlatec.android.ui.activity.main.MainActivity;

public final class MainActivityContextListener implements OnContextAvailableListener {
    public final HiltMainActivityBase activity;

    public MainActivityContextListener(HiltMainActivityBase hiltMainActivityBase) {
        this.activity = hiltMainActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        if (this.activity.injected) {
            return;
        }
        this.activity.injected = true;
        ((MainActivityInjector) this.activity.generatedComponent()).injectMainActivity((MainActivity) this.activity);
    }
}
