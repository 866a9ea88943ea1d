/*
 * Injects a DeepLinkActivity's fields the first time its context becomes available. It does so by
 * casting the generated component to DeepLinkActivityInjector.
 */
package app.injection;

import com.garlatec.android.ui.activity.DeepLinkActivity;

public final class DeepLinkActivityInjectorHolder implements androidx.activity.contextaware.OnContextAvailableListener {
    public final DeepLinkActivityBase activity;


    public DeepLinkActivityInjectorHolder(DeepLinkActivityBase deepLinkActivityBase) {
        this.activity = deepLinkActivityBase;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // injected flips to true before inject is called, so only the first callback injects. The
        // activity must really be a DeepLinkActivity, or the cast throws.
        if (!activity.injected) {
            activity.injected = true;
            ((DeepLinkActivityInjector) activity.generatedComponent()).inject((DeepLinkActivity) activity);
        }
    }
}
